package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.WifiSecurityViewHolder
import com.dormerio.s1000a.model.WifiInfoBean

/**
 * Wi-Fi networks the speaker found, one row each, in the order they arrive.
 */
class WifiSecurityAdapter : BaseRecyclerViewAdapter<WifiInfoBean, WifiSecurityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiSecurityViewHolder {
        return WifiSecurityViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timed_shutdown, parent, false)
        )
    }
}
