/*
 * Binds an EqBean row and reports its own index as the selection when the entity's selected value
 * is true.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemEqBinding
import com.dormerio.s1000a.model.EqBean

class EqViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<EqBean, ItemEqBinding>(itemView) {
    override fun selectCallback(entity: EqBean?): Int {
        // A null entity or null selected falls through to the base result.
        return if (entity?.selected?.get() == true) {
            index
        } else super.selectCallback(entity)
    }
}
