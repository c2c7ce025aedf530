/*
 * Creating the holder on item_pair is its only override; everything else comes from
 * BaseRecyclerViewAdapter.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.PairViewHolder
import com.dormerio.s1000a.model.Pair

/**
 * Speakers that may join a stereo pair (PairActivity); each row shows its Pair state (0 free, 1 chosen, -1 other model).
 */
class PairAdapter : BaseRecyclerViewAdapter<Pair, PairViewHolder>() {
    /**
     * Inflated with the parent for its layout params but not attached, since RecyclerView attaches
     * rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PairViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pair, parent, false)
        return PairViewHolder(view)
    }
}
