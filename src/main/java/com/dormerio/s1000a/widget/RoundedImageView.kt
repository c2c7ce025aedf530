/*
 * The rounded rectangle is kept in clipPath. It is rebuilt from the view's full bounds, padding
 * included, on each size change and each cornerRadius change. onDraw clips only around the image
 * view's own drawing and restores the canvas afterwards.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image view whose content is clipped to a rectangle with rounded corners of [cornerRadius]
 * pixels (8dp unless changed).
 */
class RoundedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var cornerRadius: Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
        set(value) {
            field = value
            // Uses the present size. Before layout that is 0×0, and onSizeChanged rebuilds the
            // path later.
            updatePath(width, height)
            invalidate()
        }

    private val clipPath = Path()
    private val rect = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath(w, h)
    }

    private fun updatePath(w: Int, h: Int) {
        clipPath.reset()
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        // A zero or negative radius, or a path with no area, draws the image unclipped.
        if (cornerRadius <= 0f || clipPath.isEmpty) {
            super.onDraw(canvas)
            return
        }
        // Save and restore keep the clip from reaching anything drawn after onDraw.
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
