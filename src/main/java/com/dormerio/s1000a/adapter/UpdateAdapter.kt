package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.UpdateViewHolder
import com.dormerio.s1000a.model.Audio

/**
 * Speakers listed for a firmware update of all (UpdateAllDialog).
 */
class UpdateAdapter : BaseRecyclerViewAdapter<Audio, UpdateViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UpdateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_update, parent, false)
        return UpdateViewHolder(view)
    }
}
