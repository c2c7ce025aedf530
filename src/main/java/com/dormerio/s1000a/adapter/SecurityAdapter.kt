/*
 * Creates SecurityViewHolder rows on item_se for SecurityData entries; nothing else of the base
 * adapter is overridden.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.SecurityViewHolder
import com.dormerio.s1000a.model.SecurityData

/**
 * Security types a hidden network may use (DevicePasserActivity).
 */
class SecurityAdapter : BaseRecyclerViewAdapter<SecurityData, SecurityViewHolder>() {
    /**
     * Inflated with the parent's layout params but left unattached, as RecyclerView adds rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SecurityViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_se, parent, false)
        return SecurityViewHolder(view)
    }
}
