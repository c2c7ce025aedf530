/*
 * Row holder for setting items whose only addition is hiding the divider on the last row of the
 * list.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemSettingBinding
import com.dormerio.s1000a.model.SettingBean

class SettingViewHolder(itemView: View) :
    BaseRecyclerViewHolder<SettingBean, ItemSettingBinding>(itemView) {

    private val divider : View = itemView.findViewById(R.id.divider)

    override fun bindData(entity: SettingBean?) {
        super.bindData(entity)
        // With getSize() 6, only getIndex() 5 hides the divider; the check runs after the base
        // binding and whatever the entity is.
        divider.visibility = if (getSize() == getIndex() + 1) View.GONE else View.VISIBLE
    }

}
