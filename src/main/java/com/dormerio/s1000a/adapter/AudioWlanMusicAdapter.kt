/*
 * Shows a list of AudioWlan entries, one inflated item_audio_wlan_music row each, and writes each
 * entry's current player song into the row's song text view. updatePlayer swaps an entry's Player
 * in the list and redraws only that row, so the next bind reads the new song.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.AudioWlanViewHolder
import com.dormerio.s1000a.model.v2Model.AudioWlan
import com.dormerio.s1000a.model.v2Model.Player

class AudioWlanMusicAdapter : BaseRecyclerViewAdapter<AudioWlan, AudioWlanViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioWlanViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_audio_wlan_music, null)
        return AudioWlanViewHolder(view)
    }

    override fun onBindViewHolder(holder: AudioWlanViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val itemView = holder.itemView.findViewById<TextView>(R.id.song)
        // The position must lie within data(), or the lookup throws.
        val wlanData = data()[position] as AudioWlan

        holder.bindData(wlanData)
        // This runs after bindData, so this text is what the row shows; a null player gives null
        // text, which a TextView shows as empty.
        itemView.text = wlanData.player?.song

    }

    fun updatePlayer(position: Int, newPlayer: Player){
        val wlanData = data()[position] as AudioWlan
        wlanData.player = newPlayer
        // This triggers onBindViewHolder again for this position only, so the new song appears
        // without rebinding the whole list.
        notifyItemChanged(position)
    }
}
