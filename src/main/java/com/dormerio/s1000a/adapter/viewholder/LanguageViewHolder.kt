/*
 * Row holder for language items that returns this row's position from selectCallback when the
 * language's selected flag holds true.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemLanguageBinding
import com.dormerio.s1000a.model.Language

class LanguageViewHolder(itemView: View) :
    BaseRecyclerViewHolder<Language, ItemLanguageBinding>(itemView) {

    override fun selectCallback(entity: Language?): Int {
        // Null entity, null flag or false falls back to the base result.
        if (entity?.selected?.get() == true) {
            return getIndex()
        }
        return super.selectCallback(entity)
    }
}
