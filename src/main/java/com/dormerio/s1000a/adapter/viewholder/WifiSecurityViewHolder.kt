/*
 * Binds a Wi-Fi entry on the shared timed-shutdown item layout: ssidAfter goes into the label, the
 * selected flag into the status image's selected state, and the divider hides on the last row. The
 * base binding runs first.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemTimedShutdownBinding
import com.dormerio.s1000a.model.WifiInfoBean

class WifiSecurityViewHolder(itemView: View) :
    BaseRecyclerViewHolder<WifiInfoBean, ItemTimedShutdownBinding>(itemView) {

    private var tvName: TextView = itemView.findViewById(R.id.tvTimedShutdown)
    private var tvStatus: ImageView = itemView.findViewById(R.id.ivTimedShutdown)
    private val divider: View = itemView.findViewById(R.id.divider)

    override fun bindData(entity: WifiInfoBean?) {
        super.bindData(entity)
        // A null entity skips the label and image, leaving values from a previous binding.
        entity?.let {
            tvName.text = it.ssidAfter
            tvStatus.isSelected = it.selected
        }
        // Runs outside the null check; with getSize() 3, only getIndex() 2 hides the divider.
        divider.visibility = if (getSize() == getIndex() + 1) View.GONE else View.VISIBLE
    }

}
