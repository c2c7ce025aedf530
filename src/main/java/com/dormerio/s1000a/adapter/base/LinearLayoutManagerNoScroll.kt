/*
 * Linear layout manager that reports it cannot scroll horizontally or vertically, so RecyclerView
 * does not scroll its content from touch drags.
 */
package com.dormerio.s1000a.adapter.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerNoScroll(context: Context, @RecyclerView.Orientation orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
