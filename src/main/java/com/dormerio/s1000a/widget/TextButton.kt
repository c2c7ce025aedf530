/*
 * Draws a filled rounded rectangle behind the view's own text. The fill color and the corner
 * radius come from styled attributes, and the color falls back to gray. A radius of -1 means none
 * was given, and onSizeChanged then turns it into half the height. The color setters repaint the
 * fill later, and the String overload parses the value first.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dormerio.s1000a.R

class TextButton(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    private val backgroundColor: Int
    private val paintBackground = Paint()
    private var radius: Float

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TextButton)
        backgroundColor = array.getColor(0, Color.GRAY)
        radius = array.getDimension(1, -1f)
        array.recycle()

        paintBackground.apply {
            isAntiAlias = true
            color = backgroundColor
            style = Paint.Style.FILL
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        // Only the -1 default is replaced, so a first height of 40 gives a radius of 20, and later
        // resizes keep that radius.
        if (radius == -1f) {
            radius = viewHeight / 2f
        }

        if (viewWidth != 0 && viewHeight == 0) {

        }
    }

    override fun onDraw(canvas: Canvas) {
        // The background is drawn before super.onDraw so that the text is painted on top of it.
        drawBackground(canvas)
        super.onDraw(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        val bgRectF = RectF(Rect(0, 0, viewWidth, viewHeight))
        canvas.drawRoundRect(bgRectF, radius, radius, paintBackground)
    }

    /**
     * Set background's color
     */
    fun setBackgroundRectColor(color: Int) {
        paintBackground.color = color
        invalidate()
    }

    fun setBackgroundRectColor(color: String) {
        setBackgroundRectColor(Color.parseColor(color))
    }

}
