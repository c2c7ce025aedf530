/*
 * Lists Audio entries in item_audio rows through the shared base adapter, and adds an entry only
 * when the base adapter's exist check does not already find it.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.AudioViewHolder
import com.dormerio.s1000a.model.Audio

class AudioAdapter : BaseRecyclerViewAdapter<Audio, AudioViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioViewHolder {
        // Inflating with a null root drops the layout_* attributes of the row's root view, so
        // RecyclerView gives the row default layout params.
        val view =  LayoutInflater.from(parent.context).inflate(R.layout.item_audio, null)
        return AudioViewHolder(view)
    }

    /**
     * Ignores a null entity and an entity that is already listed.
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
