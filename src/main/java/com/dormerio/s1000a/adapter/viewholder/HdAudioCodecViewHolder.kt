/*
 * Fills the title and subtitle of an HD audio codec row after the base binding has run. The views
 * are looked up once when the holder is built.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemHdAudioCodecBinding
import com.dormerio.s1000a.model.HdAudioCodecSource

class HdAudioCodecViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<HdAudioCodecSource, ItemHdAudioCodecBinding>(itemView) {
    private val tvTitle: TextView = itemView.findViewById(R.id.tvHdAudioCodecTitle)
    private val tvSubTitle: TextView = itemView.findViewById(R.id.tvHdAudioCodecSubTitle)
    private val ivStatus: ImageView = itemView.findViewById(R.id.ivHdAudioCodecStatus)

    override fun bindData(entity: HdAudioCodecSource?) {
        super.bindData(entity)
        // A null entity skips both assignments, so the row keeps the texts from its previous
        // binding.
        entity?.let {
            tvTitle.text = it.title
            tvSubTitle.text = it.subtitle
        }
    }
}
