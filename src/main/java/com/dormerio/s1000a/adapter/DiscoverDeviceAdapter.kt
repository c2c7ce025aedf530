/*
 * Builds each card as a DiscoverDeviceViewHolder on item_discover_device and overrides nothing
 * else of the base adapter.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.DiscoverDeviceViewHolder
import com.dormerio.s1000a.model.Device

/**
 * Cards of the new speakers nearby (DiscoverDeviceDialog), one page each in its carousel.
 */
class DiscoverDeviceAdapter : BaseRecyclerViewAdapter<Device, DiscoverDeviceViewHolder>() {
    /**
     * Called only when no recycled holder fits; the view takes the parent's layout params and is
     * not attached.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverDeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_discover_device, parent, false)
        return DiscoverDeviceViewHolder(view)
    }
}
