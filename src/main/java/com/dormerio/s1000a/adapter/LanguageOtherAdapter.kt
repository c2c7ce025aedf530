/*
 * Uses the same item_language row and LanguageViewHolder as LanguageAdapter and overrides only
 * holder creation.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.LanguageViewHolder
import com.dormerio.s1000a.model.Language

/**
 * Second list of Alexa languages, the ones asked for with a confirmation (DeviceLanguageActivity).
 */
class LanguageOtherAdapter : BaseRecyclerViewAdapter<Language, LanguageViewHolder>() {
    /**
     * A new holder is made only when none can be recycled; the row is returned unattached for
     * RecyclerView to add.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view)
    }
}
