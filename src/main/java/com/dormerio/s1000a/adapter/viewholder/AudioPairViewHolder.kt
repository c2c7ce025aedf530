/*
 * Binds an Audio item to an ItemAudioPairBinding row, adding nothing to the base holder's
 * behaviour.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemAudioPairBinding
import com.dormerio.s1000a.model.Audio

class AudioPairViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<Audio, ItemAudioPairBinding>(itemView)
