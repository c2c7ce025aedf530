/*
 * Creates SecurityViewHolderV2 rows for SecurityDataV2 entries; creating the holder is the only
 * override.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.SecurityViewHolderV2
import com.dormerio.s1000a.model.v2Model.SecurityDataV2

/**
 * Wi-Fi security types to choose from; the ticked row is the entry marked select.
 */
class SecurityAdapterWlan : BaseRecyclerViewAdapter<SecurityDataV2, SecurityViewHolderV2>() {

    /**
     * Rows reuse the item_timed_shutdown layout, inflated against the parent for its layout params
     * and not attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecurityViewHolderV2 {
        return SecurityViewHolderV2(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timed_shutdown, parent, false)
        )
    }
}
