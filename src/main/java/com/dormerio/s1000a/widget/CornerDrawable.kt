/*
 * Base drawable that fills its bounds with a rounded-corner path whose four radii and fill colour
 * come from subclass overrides. draw rebuilds the path from the current bounds on every call,
 * while setAlpha and setColorFilter have no effect.
 */
package com.dormerio.s1000a.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.dormerio.s1000a.helper.createCornerPath

abstract class CornerDrawable : Drawable() {

    /**
     * backgroundColor() is called here, during base construction, so subclasses must answer it
     * without relying on their own fields; later changes to its result never reach the paint.
     */
    private val paintBackground = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = backgroundColor()
    }

    @ColorInt
    abstract fun backgroundColor(): Int

    abstract fun ltRadius(): Float

    abstract fun lbRadius(): Float

    abstract fun rtRadius(): Float

    abstract fun rbRadius(): Float

    override fun draw(canvas: Canvas) {
        canvas.drawPath(
            createCornerPath(
                RectF(bounds), ltRadius(), lbRadius(), rtRadius(), rbRadius()
            ), paintBackground
        )
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
