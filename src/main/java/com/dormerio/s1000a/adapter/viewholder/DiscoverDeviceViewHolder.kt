/*
 * Binds a Device item to an ItemDiscoverDeviceBinding row, adding nothing to the base holder's
 * behaviour.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemDiscoverDeviceBinding
import com.dormerio.s1000a.model.Device

class DiscoverDeviceViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<Device, ItemDiscoverDeviceBinding>(itemView)
