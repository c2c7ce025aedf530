/*
 * The progress int, 0..100, is the only state, and setCurrentProgress is its only writer. It
 * clamps the value, and both touches and callers go through it. onSizeChanged lays out the track
 * inset by the thumb radius at each end, so the thumb stays inside the view at 0 and 100.
 * progressAt maps a touch x to a fraction of the track, and onDraw maps the progress back to the
 * thumb's x.
 */
package com.dormerio.s1000a.widget.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal brightness bar, 0 to 100 percent, dark on the left and light on the right, with a
 * round thumb. A drag reports each new progress to [onProgressChangeListener] and the last one
 * when the finger is lifted; [setCurrentProgress] moves the thumb without a report.
 */
class PaletteBrightnessProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onProgressChange fires on the down and on each move; onProgressFinish fires once on a lift
     * or a cancel.
     */
    interface OnProgressChangeListener {
        fun onProgressChange(progress: Int)
        fun onProgressFinish(progress: Int)
    }

    var onProgressChangeListener: OnProgressChangeListener? = null

    /**
     * Starts at 100, with the thumb at the right-hand, white end.
     */
    private var progress = 100

    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = Color.GRAY
    }
    private val track = RectF()

    fun setCurrentProgress(progress: Int) {
        // 150 becomes 100 and -5 becomes 0. Callers are not told of the change.
        this.progress = progress.coerceIn(MIN, MAX)
        invalidate()
    }

    fun getCurrentProgress(): Int = progress

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val trackHeight = 6 * density
        // A 6dp track, centred vertically, running from one thumb radius in on the left to one in
        // on the right.
        track.set(thumbRadius, h / 2f - trackHeight / 2, w - thumbRadius, h / 2f + trackHeight / 2)
        // Black to white over the track only; CLAMP keeps the ends solid.
        trackPaint.shader = LinearGradient(
            track.left, 0f, track.right, 0f, Color.BLACK, Color.WHITE, Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A view narrower than two thumb radii has no track; nothing is drawn and touches are
        // refused.
        if (track.width() <= 0f) return
        canvas.drawRoundRect(track, track.height() / 2, track.height() / 2, trackPaint)
        // With track left 30, width 600 and progress 50, the thumb is at 330.
        val x = track.left + track.width() * progress / MAX
        canvas.drawCircle(x, height / 2f, thumbRadius, thumbPaint)
        canvas.drawCircle(x, height / 2f, thumbRadius, thumbEdgePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar passes its touches on.
        if (!isEnabled || track.width() <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Keeps a scrolling parent from taking the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                progressAt(event.x)
                onProgressChangeListener?.onProgressChange(progress)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The lift position is applied before the finish report, so the final value is the
                // one reported.
                progressAt(event.x)
                parent?.requestDisallowInterceptTouchEvent(false)
                onProgressChangeListener?.onProgressFinish(progress)
            }
            else -> return false
        }
        return true
    }

    private fun progressAt(x: Float) {
        // x 180 on that track is 150/600 = 0.25, progress 25. Touches left or right of the track
        // clamp to 0 or 100.
        val fraction = ((x - track.left) / track.width()).coerceIn(0f, 1f)
        setCurrentProgress((fraction * MAX).roundToInt())
    }

    private companion object {
        const val MIN = 0
        const val MAX = 100
    }
}
