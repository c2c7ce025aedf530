/*
 * Binds an input source row in settings and also reports selection: when the item's selected flag
 * holds true, selectCallback returns this row's position instead of the base result. bindData
 * writes the name and mirrors that same flag into the status image's selected state, so the image
 * and the reported selection agree.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemSettingInputSourceBinding
import com.dormerio.s1000a.model.InputSourceNew

class SettingInputSourceViewHolder(itemView: View) :
    BaseRecyclerViewHolder<InputSourceNew, ItemSettingInputSourceBinding>(
        itemView
    ) {
    private val tvName: TextView = itemView.findViewById(R.id.tvSettingInputSourceName)
    private val tvStatus: ImageView = itemView.findViewById(R.id.ivSettingInputSourceSelectStatus)


    override fun selectCallback(entity: InputSourceNew?): Int {
        // Null entity, null flag or false falls through to the base result.
        if (entity?.selected?.get() == true) {
            return getIndex()
        }
        return super.selectCallback(entity)
    }


    override fun bindData(entity: InputSourceNew?) {
        super.bindData(entity)
        entity?.let {
            tvName.text = it.name
            // Comparing with true leaves the image unselected for any other value get() returns.
            tvStatus.isSelected = it.selected.get() == true
        }
    }
}
