package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.SmartLightViewHolder
import com.dormerio.s1000a.model.SmartLightBean

/**
 * Smart-light options shown on the timed-shutdown row layout; the ticked row is the bean marked selected.
 */
class SmartLightAdapter : BaseRecyclerViewAdapter<SmartLightBean, SmartLightViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartLightViewHolder {
        return SmartLightViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timed_shutdown, parent, false)
        )
    }
}
