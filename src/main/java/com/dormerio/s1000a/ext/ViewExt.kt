/*
 * Extension functions and helpers for Android views: click throttling, ripple and gradient
 * backgrounds, animations, visibility switches and soft-keyboard control. The click helpers store
 * their state in two view tags, one for the delay and one for the last click time. Each helper
 * writes the delay first and then asks clickEnable or clickEnableM whether the click counts, so
 * every helper on the same view shares one delay and one last time.
 */
package com.dormerio.s1000a.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Runs the callback when the lifecycle owner is destroyed.
 */
fun LifecycleOwner.onDestroy(callback: () -> Unit) {
    // The observer runs the callback once the owner's lifecycle reaches ON_DESTROY.
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            callback.invoke()
        }
    })
}

/**
 * Runs the block only if at least [delay] ms have passed since the last accepted trigger.
 */
fun <T : View> T.actionWithTrigger(delay: Long = 500, block: (T) -> Unit): T {
    // The delay is written on every call, so a later call with a different delay replaces it for
    // this view.
    triggerDelay = delay
    // The block runs right away, not on click. With delay 500 and the last accepted run at 1000
    // ms, a call at 1300 ms is skipped, and 1000 stays as the last time.
    if (clickEnable()) block(this)
    return this
}

fun <T : View> T.clickWithTrigger(time: Long = 500, block: (T) -> Unit) {
    triggerDelay = time
    // The delay is stored once, when the listener is set, and is shared with the other trigger
    // helpers on this view.
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
    }
}


/**
 * The block receives true when the click follows the previous one within [time] ms,
 * false otherwise.
 */
fun <T : View> T.clickDoubleWithTrigger(time: Long = 500L, block: (Boolean, T) -> Unit) {
    triggerDelay = time
    setOnClickListener {
        // clickEnableM is true when the gap is at least the delay, so a slow click passes false
        // and a quick one passes true. Every click resets the time, so three rapid clicks give
        // false, true, true.
        if (clickEnableM())
            block(false, it as T)
        else
            block(true, it as T)
    }
}

/**
 * Defaults to 0 when the tag is unset, so the first click always passes because the gap is the
 * whole current time.
 */
private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(999999999) != null) getTag(999999999) as Long else 0
    set(value) {
        setTag(999999999, value)
    }

/**
 * Defaults to -1 when the tag is unset, so every gap passes until a delay is stored.
 */
private var <T : View> T.triggerDelay: Long
    get() = if (getTag(999999998) != null) getTag(999999998) as Long else -1
    set(value) {
        setTag(999999998, value)
    }

private fun <T : View> T.clickEnable(): Boolean {
    var flag = false
    val currentClickTime = System.currentTimeMillis()
    if ((currentClickTime - triggerLastTime) >= triggerDelay) {
        flag = true
        // The time moves only on accepted clicks, so clicks rejected inside the window do not
        // extend it.
        triggerLastTime = currentClickTime
    }
    return flag
}

private fun <T : View> T.clickEnableM(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val flag = (currentClickTime - triggerLastTime) >= triggerDelay
    // The time is recorded whether or not the gap passed.
    triggerLastTime = currentClickTime
    return flag
}


fun setClickRipple(view: View) {
    if (view is ConstraintLayout) {
        // The platform drawable item_background_material is looked up by name and replaces any
        // existing background.
        view.setBackgroundResource(view.resources.getIdentifier("item_background_material", "drawable", "android"))
    } else {
        // The current background, possibly null, becomes the ripple's content, and no mask is
        // given.
        val bg = view.background
        val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_focused), intArrayOf(android.R.attr.state_activated))
        val color = Color.parseColor("#C9C9C9")
        val colors = intArrayOf(color, color, color)
        var colorStateList = ColorStateList(states, colors)
        view.background = RippleDrawable(colorStateList, bg, null)
    }
}

/**
 * Sets a ripple background on the view.
 *      color: background color
 *      rippleColor: ripple color
 */
fun addRipple(view: View, @ColorInt color: Int = -1, @ColorInt rippleColor: Int = Color.parseColor("#C9C9C9")) {
    // The default color -1 is opaque white as an ARGB int.
    val bg = ColorDrawable(color)
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_focused), intArrayOf(android.R.attr.state_activated))
    val ripple = rippleColor
    val colors = intArrayOf(ripple, ripple, ripple)
    var colorStateList = ColorStateList(states, colors)
    view.background = RippleDrawable(colorStateList, bg, null)
}

/**
 * Scale animation.
 * @param duration: animation duration
 * @param interpolator: animation interpolator
 */
fun <T : View> T.startScaleAnim(
        duration: Long = 500L,
        scareX: Float = 1.2f,
        scareY: Float = 1.2f,
        interpolator: Interpolator = CycleInterpolator(0.5f),
        endAction: (() -> Unit)? = null
) {
    // With the default CycleInterpolator(0.5f), progress follows sin(πt) and rises to 1 and back
    // to 0. The view grows to 1.2 and returns to its starting scale. withLayer uses a hardware
    // layer while it runs.
    animate().setDuration(duration)
            .scaleX(scareX)
            .scaleY(scareY)
            .withEndAction { endAction?.invoke() }
            .withLayer()
            .setInterpolator(interpolator)
            .start()
}

/**
 * Returns a copy of the view's drawing cache as a bitmap.
 */
fun <T : View> T.getCacheBitmap(): Bitmap = run {
    isDrawingCacheEnabled = true
    // The cache is copied because the cache bitmap is destroyed on the next line. The view must
    // already be drawn at a nonzero size, or drawingCache has no bitmap to copy.
    Bitmap.createBitmap(drawingCache).run {
        destroyDrawingCache()
        isDrawingCacheEnabled = false
        this
    }
}


/**
 * Sets a solid background with separate corner radii.
 */
fun <T : View> T.setSpecificRadius(@ColorInt argb: Int, tl: Float = 0f, tr: Float = 0f, bl: Float = 0f, br: Float = 0f) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(argb)
    // cornerRadii takes x,y pairs clockwise from top-left, which is why br comes before bl.
    gradientDrawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    background = gradientDrawable
}


/**
 * Paints the text with a vertical gradient.
 */
fun setTextViewStyle(text: TextView) {
    // The gradient runs vertically from y 0 to the text size, and CLAMP keeps the end color below
    // that height.
    val linearGradient = LinearGradient(
        0f, 0f, 0f,
        text.paint.textSize,
        Color.parseColor("#4FACFE"),
        Color.parseColor("#00F2FE"),
        Shader.TileMode.CLAMP
    )
    text.paint.shader = linearGradient
    text.invalidate()
}

fun startRotateAnimation(view: View) {
    val mInAnimation: Animation = RotateAnimation(
        0F, 360F,
        Animation.RELATIVE_TO_SELF, 0.5F,
        Animation.RELATIVE_TO_SELF, 0.5F
    )
    val lin: LinearInterpolator = LinearInterpolator()
    mInAnimation.interpolator = lin
    // With the 1500 ms duration, the view turns once every 1.5 s about its center until the
    // animation is cleared.
    mInAnimation.repeatCount = -1 // repeat forever
    mInAnimation.fillAfter = true
    mInAnimation.duration = 1500
    view.startAnimation(mInAnimation)
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.showKeyboard() {
    requestFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.showSoftInput(this, 0)
}

fun View.hideKeyboard(clearFocus: Boolean = true) {
    if (clearFocus) clearFocus()
    val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(this.windowToken, 0)
}


/**
 * Shows or hides the view with a fade.
 *
 * @param isShow true fades in, false fades out and then sets GONE
 * @param duration fade duration in ms
 */
fun View.isVisibleWithFade(isShow: Boolean, duration: Long = 300L) {
    if (isShow) {
        // Alpha is reset to 0 before showing so the fade always starts from transparent.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    } else {
        // An end action runs only when the animation ends normally. A fade-in started before the
        // fade-out ends cancels it and leaves the view visible.
        animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
    }
}

/**
 * true sets alpha to 0.5
 * false sets alpha to 1f
 */
fun View.extIsHalfAlpha(isHalf: Boolean) {
    alpha = if (isHalf) {
        0.5f
    } else {
        1f
    }
}
