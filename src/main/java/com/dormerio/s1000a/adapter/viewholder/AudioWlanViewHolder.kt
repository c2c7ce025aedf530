/*
 * Binds an AudioWlan item to an ItemAudioWlanBinding row; bindData leaves all work to the base
 * class, and the productIv image view is looked up once and exposed as a public field.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import android.widget.ImageView
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemAudioWlanBinding
import com.dormerio.s1000a.model.v2Model.AudioWlan

class AudioWlanViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<AudioWlan, ItemAudioWlanBinding>(itemView) {
    val img: ImageView = itemView.findViewById(R.id.productIv)
    override fun bindData(entity: AudioWlan?) {
        super.bindData(entity)
    }
}
