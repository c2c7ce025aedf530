/*
 * Binds a user manual product info row after the base binding by setting its single text view to
 * the source's content.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemUserManualProductInfoBinding
import com.dormerio.s1000a.model.UserManualProductInfoSource

class UserManualProductInfoViewHolder(itemView: View) :
    BaseRecyclerViewHolder<UserManualProductInfoSource, ItemUserManualProductInfoBinding>(
        itemView
    ) {

    private val tvContext : TextView = itemView.findViewById(R.id.tvProductInfoContent)

    override fun bindData(entity: UserManualProductInfoSource?) {
        super.bindData(entity)
        // A null entity skips the update, so a recycled row keeps the text from its previous item.
        entity?.let {
            tvContext.text = it.content
        }
    }
}
