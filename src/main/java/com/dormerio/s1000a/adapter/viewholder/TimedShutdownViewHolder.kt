/*
 * Binds a timed shutdown option row after the base binding: the name goes into the label, the
 * selected flag into the status image's selected state, and the divider hides on the last row of
 * the list.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemTimedShutdownBinding
import com.dormerio.s1000a.model.TimedShutdownSource

class TimedShutdownViewHolder(itemView: View) :
    BaseRecyclerViewHolder<TimedShutdownSource, ItemTimedShutdownBinding>(
        itemView
    ) {

    private var tvName  : TextView = itemView.findViewById(R.id.tvTimedShutdown)
    private var tvStatus : ImageView = itemView.findViewById(R.id.ivTimedShutdown)

    private val divider : View = itemView.findViewById(R.id.divider)

    override fun bindData(entity: TimedShutdownSource?) {
        super.bindData(entity)
        // A null entity skips the label and image, leaving values from a previous binding on a
        // recycled row.
        entity?.let {
            tvName.text = it.name
            tvStatus.isSelected = it.selected
        }
        // Runs even for a null entity; with getSize() 5, only getIndex() 4 hides the divider and
        // rows 0 to 3 show it.
        divider.visibility = if (getSize() == getIndex() + 1) View.GONE else View.VISIBLE
    }

}
