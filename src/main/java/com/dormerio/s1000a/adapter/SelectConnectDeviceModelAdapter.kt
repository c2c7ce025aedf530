/*
 * Builds SelectConnectDeviceModelViewHolder cells on item_select_connect_device_model for each
 * SelectConnectDeviceModelSource and overrides only holder creation.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.SelectConnectDeviceModelViewHolder
import com.dormerio.s1000a.model.SelectConnectDeviceModelSource

/**
 * Grid cells of the device models that can be set up: picture and name.
 */
class SelectConnectDeviceModelAdapter :
    BaseRecyclerViewAdapter<SelectConnectDeviceModelSource, SelectConnectDeviceModelViewHolder>() {

    /**
     * Called for each cell RecyclerView cannot recycle; the parent supplies layout params so the
     * cell's XML size applies, and attachToRoot false leaves attaching to RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SelectConnectDeviceModelViewHolder {
        return SelectConnectDeviceModelViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_select_connect_device_model, parent, false)
        )
    }
}
