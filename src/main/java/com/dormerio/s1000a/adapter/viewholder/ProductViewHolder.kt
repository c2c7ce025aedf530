/*
 * Row holder for Product items with no fields or overrides, so binding and selection follow the
 * base holder unchanged.
 */
package com.dormerio.s1000a.adapter.viewholder

import android.view.View

import com.dormerio.s1000a.adapter.base.BaseRecyclerViewHolder
import com.dormerio.s1000a.databinding.ItemProductBinding
import com.dormerio.s1000a.model.Product

class ProductViewHolder(itemView: View) :
    BaseRecyclerViewHolder<Product, ItemProductBinding>(itemView)
