/*
 * Draws a ring progress indicator: a filled inner disc, a full stroked circle and a round-capped
 * arc that starts at twelve o'clock and sweeps clockwise in proportion to progress over
 * maxProgress. setProgress and setMaxProgress store the value and invalidate, so onDraw recomputes
 * all geometry from the current view size on each draw.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class CircularProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    View(context, attrs, defStyleAttr) {

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val innerFillPaint: Paint // 用于填充内部区域的画笔

    private var progress = 0f
    private var maxProgress = 100f
    private val strokeWidth = 10f
    private var backgroundColor = Color.TRANSPARENT
    private val progressColor = Color.parseColor("#67ACE4")

    init {
        backgroundPaint = Paint().apply {
            color = backgroundColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth
            isAntiAlias = true
        }

        progressPaint = Paint().apply {
            color = progressColor
            style = Paint.Style.STROKE
            strokeWidth = this@CircularProgressBar.strokeWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND // 圆角端点
        }

        innerFillPaint = Paint().apply {
            color = Color.LTGRAY // 内部填充颜色
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width
        val height = height
        // Half the stroke is subtracted because the stroke is centred on the path, which keeps it
        // inside the view; e.g. a 200x300 view gives radius 100 - 5 = 95.
        val radius = min(width, height) / 2f - strokeWidth / 2
        val centerX = width / 2f
        val centerY = height / 2f

        // 绘制背景颜色圆圈
        canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2, innerFillPaint)

        // 绘制背景圆圈
        canvas.drawCircle(centerX, centerY, radius, backgroundPaint)

        // 绘制进度圆弧
        val progressAngle = (progress / maxProgress) * 360
        // The arc starts at -90° (the top); progress 25 of 100 gives a 90° sweep ending at three
        // o'clock.
        canvas.drawArc(
            centerX - radius, centerY - radius, centerX + radius, centerY + radius,
            -90f, progressAngle, false, progressPaint
        )
    }

    fun setProgress(progress: Float) {
        // Clamped to 0..maxProgress, so e.g. 150 with max 100 draws a full 360° ring.
        this.progress = progress.coerceIn(0f, maxProgress)
        invalidate()
    }

    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
        invalidate()
    }
}
