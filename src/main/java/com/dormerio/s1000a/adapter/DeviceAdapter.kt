/*
 * Rows of scanned devices built from item_device; every insert goes through a duplicate check
 * before the base adapter adds it.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.DeviceViewHolder
import com.dormerio.s1000a.model.Device

/**
 * Speakers found by the Bluetooth scan (DeviceFinderActivity), added one by one as they are found.
 */
class DeviceAdapter : BaseRecyclerViewAdapter<Device, DeviceViewHolder>() {
    /**
     * Inflated against the parent for its layout params but not attached; RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device, parent, false)
        return DeviceViewHolder(view)
    }

    /**
     * A device already listed (Device equality: the Bluetooth name) is not added again, since
     * the scan reports each device many times.
     */
    override fun notifyItemInserted(entity: Device?) {
        // A null entity is dropped without adding a row; three reports of one speaker give a
        // single row.
        if (entity != null) {
            if (exist(entity)) {
                return
            }
            super.notifyItemInserted(entity)
        }
    }
}
