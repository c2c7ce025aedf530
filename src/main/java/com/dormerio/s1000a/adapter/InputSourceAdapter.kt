/*
 * Creating the holder is the only behaviour this class adds to the base adapter for InputSource
 * entries.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.InputSourceViewHolder
import com.dormerio.s1000a.model.InputSource

/**
 * Input sources a speaker offers (InputSourceDialog); the selected row is reported back through the holder's selectCallback.
 */
class InputSourceAdapter : BaseRecyclerViewAdapter<InputSource, InputSourceViewHolder>() {
    /**
     * Runs only when RecyclerView has no spare holder; the inflated row is returned unattached,
     * and RecyclerView adds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InputSourceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_input_source, parent, false)
        return InputSourceViewHolder(view)
    }
}
