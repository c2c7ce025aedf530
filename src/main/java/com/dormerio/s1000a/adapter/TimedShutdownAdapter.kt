package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.TimedShutdownViewHolder
import com.dormerio.s1000a.model.TimedShutdownSource

/**
 * Timed-shutdown durations, one row each; the ticked row is the bean marked selected.
 */
class TimedShutdownAdapter : BaseRecyclerViewAdapter<TimedShutdownSource, TimedShutdownViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimedShutdownViewHolder {
        return TimedShutdownViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_timed_shutdown, parent, false)
        )
    }
}
