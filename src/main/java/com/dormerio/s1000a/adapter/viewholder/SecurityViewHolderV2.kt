/*
 * Binds a SecurityDataV2 row on the shared timed-shutdown item layout: typeName goes into the
 * label, the select flag into the status image's selected state, and the divider hides on the last
 * row. The base binding runs first.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemTimedShutdownBinding
import com.dormerio.s1000a.model.v2Model.SecurityDataV2

class SecurityViewHolderV2(itemView: View) :
    BaseRecyclerViewHolder<SecurityDataV2, ItemTimedShutdownBinding>(itemView) {

    private var tvName: TextView = itemView.findViewById(R.id.tvTimedShutdown)
    private var tvStatus: ImageView = itemView.findViewById(R.id.ivTimedShutdown)
    private val divider: View = itemView.findViewById(R.id.divider)

    override fun bindData(entity: SecurityDataV2?) {
        super.bindData(entity)
        // A null entity skips the label and image, leaving values from a previous binding.
        entity?.let {
            tvName.text = it.typeName
            tvStatus.isSelected = it.select
        }
        // Runs outside the null check, so the divider is set even for a null entity; with
        // getSize() 3, only getIndex() 2 hides it.
        divider.visibility = if (getSize() == getIndex() + 1) View.GONE else View.VISIBLE
    }
}
