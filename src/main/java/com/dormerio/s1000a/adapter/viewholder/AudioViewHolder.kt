/*
 * Binds an Audio item to an ItemAudioBinding row, with no behaviour beyond the base holder.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemAudioBinding
import com.dormerio.s1000a.model.Audio

class AudioViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<Audio, ItemAudioBinding>(itemView)
