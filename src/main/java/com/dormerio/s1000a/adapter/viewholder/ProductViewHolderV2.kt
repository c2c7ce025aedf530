/*
 * Row holder for FindScanResultWrapper items with no fields or overrides, so every behaviour comes
 * from the base holder.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemProductV2Binding
import com.dormerio.s1000a.model.FindScanResultWrapper

class ProductViewHolderV2(itemView: View) :
    BaseRecyclerViewHolder<FindScanResultWrapper, ItemProductV2Binding>(itemView)
