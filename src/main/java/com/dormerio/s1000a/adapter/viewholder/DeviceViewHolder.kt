/*
 * Binds a Device item to an ItemDeviceBinding row, with no behaviour beyond the base holder.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemDeviceBinding
import com.dormerio.s1000a.model.Device

class DeviceViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<Device, ItemDeviceBinding>(itemView)
