/*
 * Row holder for Pair items with no fields or overrides, so binding and selection follow the base
 * holder unchanged.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemPairBinding
import com.dormerio.s1000a.model.Pair

class PairViewHolder(itemView: View) :
    BaseRecyclerViewHolder<Pair, ItemPairBinding>(itemView)
