/*
 * Supplies the question-and-answer entries for a device, chosen by its UUID string. Each entry
 * keeps its title and content string resource ids and a selected flag in ObservableField holders,
 * so bound views update when those change. The companion's create checks the UUID against two
 * fixed strings and returns one of three fixed lists. It builds fresh entries on every call, so
 * selection state is never shared between lists.
 */
package com.dormerio.s1000a.model

import androidx.annotation.StringRes
import androidx.databinding.ObservableField
import com.dormerio.s1000a.R

/**
 * The constructor takes plain values and wraps each one in an observable, and since create never
 * passes selected, every entry it returns starts unselected.
 */
class FAQs(@StringRes title: Int, @StringRes content: Int, selected: Boolean = false) {
    val title: ObservableField<Int> = ObservableField(title)
    val content: ObservableField<Int> = ObservableField(content)
    /**
     * Mutable per entry, and nothing in create sets it, so it changes only after the list has been
     * handed out.
     */
    val selected: ObservableField<Boolean> = ObservableField(selected)

    companion object {
        // Matching uses exact, case-sensitive string equality, so an uppercase form of either
        // known UUID, or an empty string, falls through to the default list.
        fun create(uuid: String): List<FAQs> {
            // The first known UUID gives six entries; passing it returns titles question_1_s300
            // through question_6_s300, each with the description of the same number.
            return when (uuid == "00001701-0000-1000-8000-00805f9b34fb") {
                true -> {
                    listOf(
                        FAQs(
                            R.string.question_1_s300,
                            R.string.description_1_s300
                        ),
                        FAQs(
                            if (uuid == "00001701-0000-1000-8000-00805f9b34fb") R.string.question_2_s300 else R.string.question_2_es300,
                            R.string.description_2_s300
                        ),
                        FAQs(
                            R.string.question_3_s300,
                            R.string.description_3_s300
                        ),
                        FAQs(
                            R.string.question_4_s300,
                            R.string.description_4_s300
                        ),
                        FAQs(
                            R.string.question_5_s300,
                            R.string.description_5_s300
                        ),
                        FAQs(
                            R.string.question_6_s300,
                            R.string.description_6_s300
                        )
                    )
                }
                false -> {
                    // The second known UUID gives three entries, question_1_es300 through
                    // question_3_es300, each with its matching description.
                    if(uuid == "00002c01-0000-1000-8000-00805f9b34fb") {
                        listOf(
                            FAQs(
                                R.string.question_1_es300,
                                R.string.description_1_es300
                            ),
                            FAQs(
                                R.string.question_2_es300,
                                R.string.description_2_es300
                            ),
                            FAQs(
                                R.string.question_3_es300,
                                R.string.description_3_es300
                            )
                        )
                    } else {
                        // Any other UUID gets the eight default entries, question_1 through
                        // question_8, each paired with the description of the same number.
                        listOf(
                            FAQs(
                                R.string.question_1,
                                R.string.description_1
                            ),
                            FAQs(
                                R.string.question_2,
                                R.string.description_2
                            ),
                            FAQs(
                                R.string.question_3,
                                R.string.description_3
                            ),
                            FAQs(
                                R.string.question_4,
                                R.string.description_4
                            ),
                            FAQs(
                                R.string.question_5,
                                R.string.description_5
                            ),
                            FAQs(
                                R.string.question_6,
                                R.string.description_6
                            ),
                            FAQs(
                                R.string.question_7,
                                R.string.description_7
                            ),
                            FAQs(
                                R.string.question_8,
                                R.string.description_8
                            )
                        )
                    }
                }
            }
        }
    }
}
