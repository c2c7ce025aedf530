package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.UserManualProductInfoViewHolder
import com.dormerio.s1000a.model.UserManualProductInfoSource

/**
 * Lines of the product description in the user manual.
 */
class UserManualProductInfoAdapter :
    BaseRecyclerViewAdapter<UserManualProductInfoSource, UserManualProductInfoViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): UserManualProductInfoViewHolder {
        return UserManualProductInfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_user_manual_product_info, parent, false)
        )
    }
}
