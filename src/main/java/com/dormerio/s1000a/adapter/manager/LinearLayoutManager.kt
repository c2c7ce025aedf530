package com.dormerio.s1000a.adapter.manager

import android.content.Context

/**
 * Vertical scrolling is off unless canScrollVertically is passed as true.
 */
class LinearLayoutManager(
    context: Context?,
    orientation: Int,
    reverseLayout: Boolean,
    private val canScrollVertically: Boolean = false,
) : androidx.recyclerview.widget.LinearLayoutManager(context, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean {
        return canScrollVertically
    }

    companion object {
        /** The orientation constant, reachable through this class as through RecyclerView's own manager. */
        const val HORIZONTAL = androidx.recyclerview.widget.RecyclerView.HORIZONTAL
    }

}
