/*
 * Adapter for HD audio logo items, built on BaseRecyclerViewAdapter with HdAudioImageViewHolder
 * rows inflated from item_hd_audio_logo.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.model.v2Model.HdAudioLogo

class HdAudioImageViewAdapter : BaseRecyclerViewAdapter<HdAudioLogo, HdAudioImageViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HdAudioImageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hd_audio_logo, null)
        return HdAudioImageViewHolder(view)
    }

    /**
     * Passes an insert on only for a non-null entity that the base class's exist check reports
     * absent, so null and repeated logos are ignored.
     */
    override fun notifyItemInserted(entity: HdAudioLogo?) {
        if (entity != null && !exist(entity)) {
            super.notifyItemInserted(entity)
        }
    }
}
