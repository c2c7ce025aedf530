package com.dormerio.s1000a.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class CustomNestedScrollView : NestedScrollView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var curveGraphView: CurveGraphView? = null

    /**
     * DOWN and UP are never intercepted so the graph can start and finish drags; MOVE is handed to
     * the scroll logic only when the graph reports being at the bottom.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Assuming CurveGraphView is the child view of NestedScrollView
        if (curveGraphView == null) {
            // Only the first child is checked; the lookup repeats while it is not a
            // CurveGraphView, and then MOVE is never intercepted.
            curveGraphView = getChildAt(0) as? CurveGraphView
        }

        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Let the base class record the pointer and position, but never intercept DOWN
                super.onInterceptTouchEvent(ev)
                false
            }
            MotionEvent.ACTION_UP -> false
            MotionEvent.ACTION_MOVE -> {
                // Only when CurveGraphView is at the bottom may NestedScrollView intercept the move
                if (curveGraphView?.isScrolledToBottom() == true) {
                    super.onInterceptTouchEvent(ev)
                } else {
                    // Otherwise leave the touch event to the child
                    false
                }
            }

            MotionEvent.ACTION_CANCEL -> false
            else -> super.onInterceptTouchEvent(ev)
        }
    }
}
