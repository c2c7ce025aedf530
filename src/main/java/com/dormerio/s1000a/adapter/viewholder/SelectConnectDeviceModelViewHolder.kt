/*
 * Binds a device model row after the base binding by loading the source's imgSource into the image
 * view as a resource ID and its name into the label.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemSelectConnectDeviceModelBinding
import com.dormerio.s1000a.model.SelectConnectDeviceModelSource

class SelectConnectDeviceModelViewHolder(itemView: View) :
    BaseRecyclerViewHolder<SelectConnectDeviceModelSource, ItemSelectConnectDeviceModelBinding>(
        itemView) {

    private val imgSource : ImageView = itemView.findViewById(R.id.ivDeviceImg)
    private val tvName : TextView = itemView.findViewById(R.id.tvDeviceName)

    override fun bindData(entity: SelectConnectDeviceModelSource?) {
        super.bindData(entity)
        // A null entity skips both writes, so a recycled row keeps the previous image and name.
        entity?.let {
            // imgSource is used directly as a drawable resource ID, so it must refer to an
            // existing resource for an image to show.
            imgSource.setImageResource(it.imgSource)
            tvName.text = it.name
        }
    }
}
