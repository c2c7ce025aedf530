/*
 * Supplies ProductViewHolder rows on item_product for Product entries; creating the holder is its
 * only override.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.ProductViewHolder
import com.dormerio.s1000a.model.Product

/**
 * Product cards (picture and name) of the catalogue; AudiosActivity reacts to a tap through the
 * base click listener.
 */
class ProductAdapter : BaseRecyclerViewAdapter<Product, ProductViewHolder>() {
    /**
     * Runs when RecyclerView needs a holder it cannot recycle; the new row view goes straight into
     * the ProductViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, null)
        return ProductViewHolder(view)
    }
}
