/*
 * Shows the Audio entries that are playing on a device, in item_device_playing rows, through the
 * shared base adapter. An entity the base adapter's exist check already finds is not added.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.DevicePlayingViewHolder
import com.dormerio.s1000a.model.Audio

class DevicePlayingAdapter : BaseRecyclerViewAdapter<Audio, DevicePlayingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DevicePlayingViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_device_playing, null)
        return DevicePlayingViewHolder(view)
    }

    /**
     * A null entity or one that is already listed leaves the list as it is.
     */
    override fun notifyItemInserted(entity: Audio?) {
        if (entity != null) {
            if (exist(entity)) {
                return
            }
            super.notifyItemInserted(entity)
        }
    }
}
