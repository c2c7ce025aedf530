/*
 * Builds lists of EqBean display items from string resource ids, pairing each preset name with its
 * icon and background drawables. getEqBeanList picks which names to show from a sound index,
 * createEqBeans turns each name into a bean through createEqBean, and createEqBean looks the name
 * up in a fixed table of EqResources and resolves the label text through the Context. The object
 * keeps no state, so every call rebuilds the table and the beans.
 */
package com.dormerio.s1000a

import android.content.Context
import androidx.annotation.StringRes
import com.dormerio.s1000a.model.EqBean

object GetEqBean {
    /**
     * Returns null when nameResId has no entry in the table, so an unknown id yields no bean
     * instead of failing; the label is read with context.getString only after a match.
     */
    fun createEqBean(context: Context, @StringRes nameResId: Int): EqBean? {
        // The table is rebuilt on every call, and every entry shares eq_icon_commonl_u as its
        // unselected background, so only the selected background differs per preset.
        val eqListWithResources = mapOf(
            R.string.setting_cs_classic_1 to EqResources(
                R.mipmap.eq_icon_classicl_s,
                R.mipmap.eq_icon_classicl_u,
                R.mipmap.eq_jingdian_bg_select,
                R.mipmap.eq_icon_commonl_u
            ),
            R.string.setting_cs_monitor to EqResources(
                R.mipmap.eq_icon_jianting_s,
                R.mipmap.eq_icon_jianting_u,
                R.mipmap.eq_jianting_bg_select,
                R.mipmap.eq_icon_commonl_u
            ),
            R.string.setting_cs_game to EqResources(
                R.mipmap.eq_icon_game_s,
                R.mipmap.eq_icon_game_u,
                R.mipmap.eq_game_bg_select,
                R.mipmap.eq_icon_commonl_u
            ),
            R.string.setting_cs_vocal to EqResources(
                R.mipmap.eq_icon_rensheng_s,
                R.mipmap.eq_icon_rensheng_u,
                R.mipmap.eq_rensheng_bg_select,
                R.mipmap.eq_icon_commonl_u
            ),
            R.string.setting_cs_custom to EqResources(
                R.mipmap.eq_icon_zishe_s,
                R.mipmap.eq_icon_zishe_u,
                R.mipmap.eq_zishe_bg_select,
                R.mipmap.eq_icon_commonl_u
            ),
            R.string.setting_cs_variable to EqResources(
                R.mipmap.eq_icon_donggan_s,
                R.mipmap.eq_icon_donggan_u,
                R.mipmap.eq_donggan_bg_select,
                R.mipmap.eq_icon_commonl_u
            )
        )

        return eqListWithResources[nameResId]?.let {
            val iconSelected = it.iconSelected
            val iconUnselected = it.iconUnselected
            val backgroundSelected = it.backgroundSelected
            val backgroundUnselected = it.backgroundUnselected
            EqBean(
                icon_s = iconSelected,
                icon_un = iconUnselected,
                bg_s = backgroundSelected,
                bg_un = backgroundUnselected,
                name = context.getString(nameResId)
            )
        }

    }

    fun createEqBeans(context: Context, nameResIds: List<Int>): List<EqBean> {
        // Unknown ids are dropped by mapNotNull, so the result can be shorter than nameResIds
        // while keeping the order of the ids that matched; for example, classic, an unknown id and
        // game give two beans.
        return nameResIds.map { createEqBean(context, it) }.mapNotNull { it }.toMutableList()
    }

    fun getEqBeanList(context: Context, soundIndex: Int): List<EqBean> {
        // Index 2 and index 1 both give five presets in the same order and differ only in the
        // third slot: game for 2, variable for 1. Any other index gives an empty list.
        return when (soundIndex) {
            2 -> {
                val list = createEqBeans(context, listOf(
                    R.string.setting_cs_classic_1,
                    R.string.setting_cs_monitor,
                    R.string.setting_cs_game,
                    R.string.setting_cs_vocal,
                    R.string.setting_cs_custom
                ))
                list
            }
            1 -> {
                val list = createEqBeans(context, listOf(
                    R.string.setting_cs_classic_1,
                    R.string.setting_cs_monitor,
                    R.string.setting_cs_variable,
                    R.string.setting_cs_vocal,
                    R.string.setting_cs_custom
                ))
                list
            }
            else -> createEqBeans(context, emptyList())
        }
    }
}
