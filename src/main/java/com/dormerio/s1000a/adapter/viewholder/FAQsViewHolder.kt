/*
 * Binds an FAQs item to an ItemFaqsBinding row, with no behaviour beyond the base holder.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemFaqsBinding
import com.dormerio.s1000a.model.FAQs

class FAQsViewHolder(
    itemView: View,
) : BaseRecyclerViewHolder<FAQs, ItemFaqsBinding>(itemView)
