/*
 * Supplies a FAQsViewHolder on item_faqs for every question row and overrides nothing else of the
 * base adapter.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.FAQsViewHolder
import com.dormerio.s1000a.model.FAQs

/**
 * Question rows; each row's binding shows or hides its answer from the entry's selected flag, so
 * FAQsActivity only flips that flag on a tap.
 */
class FAQsAdapter : BaseRecyclerViewAdapter<FAQs, FAQsViewHolder>() {
    /**
     * Each new holder gets a fresh row view; rows scrolled out of sight are recycled rather than
     * rebuilt.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FAQsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_faqs, null)
        return FAQsViewHolder(view)
    }
}
