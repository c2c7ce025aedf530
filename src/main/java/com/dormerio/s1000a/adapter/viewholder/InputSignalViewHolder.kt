/*
 * Row holder for input signal items whose only addition is reporting this row's position from
 * selectCallback when the item is selected.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemIsLayoutBinding
import com.dormerio.s1000a.model.InputSourceNew

class InputSignalViewHolder(itemView: View) :
    BaseRecyclerViewHolder<InputSourceNew, ItemIsLayoutBinding>(itemView) {

    override fun selectCallback(entity: InputSourceNew?): Int {
        // A null entity, a null flag or false falls through to the base class result.
        if (entity?.selected?.get() == true) {
            return getIndex()
        }
        return super.selectCallback(entity)
    }
}
