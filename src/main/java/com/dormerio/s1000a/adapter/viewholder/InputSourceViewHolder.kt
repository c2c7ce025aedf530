/*
 * Row holder for input source items that reports its own position from selectCallback when
 * selected and hides its divider on the final row.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemInputSourceBinding
import com.dormerio.s1000a.model.InputSource

class InputSourceViewHolder(itemView: View) :
    BaseRecyclerViewHolder<InputSource, ItemInputSourceBinding>(itemView) {

    private val divider : View = itemView.findViewById(R.id.divider)

    override fun selectCallback(entity: InputSource?): Int {
        // Null entity, null flag or false defers to the base result.
        if (entity?.selected?.get() == true) {
            return getIndex()
        }
        return super.selectCallback(entity)
    }

    override fun bindData(entity: InputSource?) {
        super.bindData(entity)
        // With getSize() 4, only getIndex() 3 hides the divider; this runs even for a null entity.
        divider.visibility = if (getSize() == getIndex() + 1) View.GONE else View.VISIBLE
    }
}
