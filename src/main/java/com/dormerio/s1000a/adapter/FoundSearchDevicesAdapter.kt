/*
 * Binds FoundSearchDevicesSource entries to rows through FoundSearchDevicesViewHolder; creating
 * the holder is its only override.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.FoundSearchDevicesViewHolder
import com.dormerio.s1000a.model.FoundSearchDevicesSource

/**
 * Rows of the devices found by a search: picture and name.
 */
class FoundSearchDevicesAdapter :
    BaseRecyclerViewAdapter<FoundSearchDevicesSource, FoundSearchDevicesViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * that the row's layout attributes apply.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoundSearchDevicesViewHolder {
        return FoundSearchDevicesViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_found_search_devices, parent, false)
        )
    }
}
