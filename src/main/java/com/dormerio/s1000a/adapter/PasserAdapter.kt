/*
 * Builds PasserViewHolder rows on item_passer for the ApItem entries and adds nothing else to the
 * base adapter.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.PasserViewHolder
import com.lp.ble.manager.ApItem

/**
 * Wi-Fi networks the speaker found, delivered one by one as the scan reports them.
 */
class PasserAdapter : BaseRecyclerViewAdapter<ApItem, PasserViewHolder>() {
    /**
     * attachToRoot is false: RecyclerView adds the row, and the parent only lends its layout
     * params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasserViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_passer, parent, false)
        return PasserViewHolder(view)
    }
}
