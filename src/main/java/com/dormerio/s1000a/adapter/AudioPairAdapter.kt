/*
 * Lists Audio entries for pairing in item_audio_pair rows through the shared base adapter. An
 * entry is added only when the base adapter's exist check does not already find it.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.AudioPairViewHolder
import com.dormerio.s1000a.model.Audio

class AudioPairAdapter :
    BaseRecyclerViewAdapter<Audio, AudioPairViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioPairViewHolder {
        // With a null root, the layout_* attributes on the row's root view are not applied.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_pair, null)
        return AudioPairViewHolder(view)
    }

    /**
     * Drops a null entity and an entity that is already listed, so no entry appears twice.
     */
    override fun notifyItemInserted(entity: Audio?) {
        if (entity != null) {
            if (exist(entity)) {
                return
            }
            super.notifyItemInserted(entity)
        }
    }
}
