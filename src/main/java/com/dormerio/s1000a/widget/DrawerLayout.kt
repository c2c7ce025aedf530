/*
 * The drawer animates a single value: the height of the last child. switch and setContentHeight
 * only change isOpen or rows, then call apply. apply takes the target from targetHeight, starts
 * from the content's present height, and either sets it at once or animates it over 250 ms. Every
 * step goes through setContentViewHeight, which also hides the content at height 0. Each apply and
 * each detach cancels the running animator first, so two animations never write the height
 * together.
 */
package com.dormerio.s1000a.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

/**
 * A pull-down drawer: its children stack vertically, the last one (when there is more than one)
 * is the drawer's content and the ones above it the always-visible header. [switch] opens and
 * closes the content; [setContentHeight] sizes it for a number of rows, e.g. the devices it lists.
 * A drawer with a single child has no content to open and only records the state.
 */
class DrawerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Height of one row of the content, in pixels.
     */
    var rowHeight: Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 64f, resources.displayMetrics
    ).toInt()

    /**
     * Row count the open drawer is sized for, never negative. A closed drawer keeps it for the
     * next open.
     */
    private var rows = 0
    var isOpen = false
        private set
    private var animator: ValueAnimator? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Read on each use, so adding or removing children changes which view is the content.
     */
    private val content: View?
        get() = if (childCount > 1) getChildAt(childCount - 1) else null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Closed until told otherwise.
        content?.let { setContentViewHeight(it, 0) }
    }

    /**
     * Sizes the content for [rows] rows (negative counts as 0); an open drawer follows at once.
     */
    fun setContentHeight(rows: Int) {
        // With rows 3 and the default 64dp row, the open content is 192dp tall.
        this.rows = rows.coerceAtLeast(0)
        // Without animation, so a list that grows or shrinks while open resizes at once. A closed
        // drawer stays at 0.
        if (isOpen) apply(false)
    }

    /**
     * true opens the drawer, false closes it.
     */
    fun switch(open: Boolean) {
        // Repeating the current state does nothing and does not restart a running animation.
        if (open == isOpen) return
        isOpen = open
        apply(true)
    }

    private fun targetHeight() = if (isOpen) rows * rowHeight else 0

    private fun apply(animate: Boolean) {
        val view = content ?: return
        animator?.cancel()
        val target = targetHeight()
        // A hidden content counts as 0. Negative sizes such as WRAP_CONTENT also become 0, so the
        // animation starts from a real pixel height.
        val from = if (view.visibility == View.VISIBLE) view.layoutParams.height.coerceAtLeast(0) else 0
        // Off-window or already at the target, the height is set directly, since no animation
        // would be seen.
        if (!animate || !isAttachedToWindow || from == target) {
            setContentViewHeight(view, target)
            return
        }
        animator = ValueAnimator.ofInt(from, target).apply {
            duration = 250
            interpolator = AccelerateDecelerateInterpolator()
            // Hides the content as soon as a closing animation reaches 0.
            addUpdateListener { setContentViewHeight(view, it.animatedValue as Int) }
            start()
        }
    }

    private fun setContentViewHeight(view: View, height: Int) {
        view.visibility = if (height > 0) View.VISIBLE else View.GONE
        // Without layout params only the visibility changes.
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * Stops a running animator from resizing a detached view.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
