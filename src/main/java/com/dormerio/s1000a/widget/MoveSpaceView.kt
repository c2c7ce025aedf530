/*
 * RelativeLayout that slides itself in and out by animating the bottom margin of its LinearLayout
 * parameters. The margin moves between 0 for TOP and minus its own measured height for BOTTOM.
 * state is the only entry point: it ignores repeats, cancels any running animation and starts a
 * new one from the current margin. The view starts as BOTTOM without setting any margin itself.
 */
package com.dormerio.s1000a.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout

class MoveSpaceView : RelativeLayout {

    enum class State(val value: Boolean) {
        TOP(true),
        BOTTOM(false)
    }

    /**
     * The cast throws ClassCastException unless the parent gives LinearLayout params. The same
     * object is then mutated and reassigned on every frame.
     */
    val params: LinearLayout.LayoutParams by lazy { layoutParams as LinearLayout.LayoutParams }
    /**
     * Stays 0 until a non-zero height is measured, so hiding before the first layout animates to a
     * margin of 0.
     */
    private var moveHeight = 0
    var animation: ValueAnimator? = null

    private var state = State.BOTTOM

    private var willState = state.value

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (h == 0) {
            return
        }
        moveHeight = h
    }

    /**
     * Asking for the current state does nothing, so repeated calls never restart the animation.
     */
    fun state(state: Boolean) {
        //如果当前的状态和传入的状态一样，则直接return.
        if (this.state.value == state) {
            return
        }
        setState(state)
    }

    /**
     * Each animation starts from the current margin, so a reversal midway continues smoothly; with
     * height 120 and a margin at -40, state(true) animates from -40 to 0.
     */
    private fun setState(state: Boolean) {
        //取消上一次的动画。
        animation?.cancel()
        if (state == State.BOTTOM.value) {
            animation = ValueAnimator.ofInt(params.bottomMargin, -moveHeight).apply {
                addUpdateListener {
                    params.bottomMargin = it.animatedValue as Int
                    // Reassigning layoutParams requests a new layout, which applies the margin
                    // each frame.
                    layoutParams = params
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 800
                start()
            }
        } else {
            animation = ValueAnimator.ofInt(params.bottomMargin, 0).apply {
                addUpdateListener {
                    params.bottomMargin = it.animatedValue as Int
                    layoutParams = params
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = 800
                start()
            }
        }
        // The state switches as soon as the animation starts, not when it ends.
        this.state = if (state) State.TOP else State.BOTTOM
    }
}
