/*
 * Supplies SettingViewHolder rows on item_setting for SettingBean entries; creating the holder is
 * its only override.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.SettingViewHolder
import com.dormerio.s1000a.model.SettingBean

/**
 * Rows of the settings page (icon and name bound through item_setting); taps go to the base click listeners.
 */
class SettingAdapter : BaseRecyclerViewAdapter<SettingBean, SettingViewHolder>() {

    /**
     * Each new row is inflated with the parent's layout params and returned unattached, since
     * RecyclerView adds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
        return SettingViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)
        )
    }
}
