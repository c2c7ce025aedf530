/*
 * Creates ProductViewHolderV2 rows on item_product_v2 and exposes the base click listener as a
 * settable Kotlin property of function type.
 */
package com.dormerio.s1000a.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dormerio.s1000a.R
import com.dormerio.s1000a.adapter.base.BaseRecyclerViewAdapter
import com.dormerio.s1000a.adapter.viewholder.ProductViewHolderV2
import com.dormerio.s1000a.model.FindScanResultWrapper

/**
 * Speakers found by the BLE scan, bound to item_product_v2 through the row's binding.
 */
class ProductDAdapterV2 : BaseRecyclerViewAdapter<FindScanResultWrapper, ProductViewHolderV2>() {

    /**
     * Tap listener given as a property (entity, previous, position, view); it is handed to the
     * base adapter's four-argument click listener, so its result moves the selection the same way.
     */
    var onItemClickListener: ((FindScanResultWrapper?, Int, Int, View?) -> Boolean)? = null
        set(value) {
            // Keeps the listener, so reading the property returns whatever was last set.
            field = value
            // Each non-null listener is wrapped in a lambda that forwards all four arguments
            // unchanged and returns the listener's Boolean to the base adapter.
            value?.let { listener -> setOnItemClickListener { entity, previous, position, view -> listener(entity, previous, position, view) } }
        }

    /**
     * The row is returned unattached and sized by the parent's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolderV2 {
        return ProductViewHolderV2(
            LayoutInflater.from(parent.context).inflate(R.layout.item_product_v2, parent, false)
        )
    }
}
