/*
 * Shows a found device's image and name in its row after the base binding has run. The views are
 * looked up once when the holder is built. A null entity leaves the previous image and name in
 * place.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemFoundSearchDevicesBinding
import com.dormerio.s1000a.model.FoundSearchDevicesSource

class FoundSearchDevicesViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<FoundSearchDevicesSource, ItemFoundSearchDevicesBinding>(itemView) {
    private val imgSource: ImageView = itemView.findViewById(R.id.ivFoundDeviceImg)
    private val tvName: TextView = itemView.findViewById(R.id.tvFoundDeviceName)

    override fun bindData(entity: FoundSearchDevicesSource?) {
        super.bindData(entity)
        entity?.let {
            // imgSource is used as a drawable resource id.
            imgSource.setImageResource(it.imgSource)
            tvName.text = it.name
        }
    }

}
