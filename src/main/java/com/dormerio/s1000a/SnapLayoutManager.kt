/*
 * Linear layout manager that scrolls one item per page by attaching its own PagerSnapHelper to the
 * RecyclerView it is placed in.
 */
package com.dormerio.s1000a

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动一页一页的，类似于ViewPager的效果。
 */
class SnapLayoutManager : LinearLayoutManager {
    /**
     * One helper per manager instance, attached again each time the manager is attached to a
     * window.
     */
    private val mPagerSnapHelper = PagerSnapHelper()

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout) {}

    override fun onAttachedToWindow(view: RecyclerView) {
        mPagerSnapHelper.attachToRecyclerView(view)
        super.onAttachedToWindow(view)
    }
}
