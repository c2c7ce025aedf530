/*
 * Interactive line chart: each LineBean becomes an evenly spaced point on a smooth cubic curve,
 * drawn over vertical grid lines with two labels beneath, and the user can drag a point vertically
 * to change its value. Values map linearly from minRange..maxRange onto the band between the top
 * and bottom padding. A drag maps the touch back, clamps it, snaps it to a multiple of step and
 * replaces the bean in lineBeans, reporting through onCircleMoved, with onCircleUp fired on
 * release. The point icon comes from the styleable drawable, with a black dot as the fallback.
 */
package com.dormerio.s1000a.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.dormerio.s1000a.R
import kotlin.math.roundToInt

@SuppressLint("ClickableViewAccessibility")
class CurveGraphView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Drawing does not clamp, so values outside -30..30 land outside the padded band, but dragging
     * only produces values inside it.
     */
    private val maxRange = 30f    // 最大范围
    private val minRange = -30f    // 最小范围
    private val step = 5f       // 步进单位

    private val linePaint = Paint().apply {
        color = Color.parseColor("#C3C5C6")
        style = Paint.Style.STROKE
        strokeWidth = 8f
        isAntiAlias = true
    }

    private val verticalLinePaint = Paint().apply {
        color = Color.parseColor("#E0E0E0") // Light gray color
        style = Paint.Style.STROKE
        strokeWidth = 2f
        isAntiAlias = true
    }

    private val textPaint = Paint().apply {
        color = Color.BLACK
        textSize = 36f
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    /**
     * Decoded once in init from the first styleable attribute; while it is null, the default dot
     * is drawn.
     */
    private var circleBitmap: Bitmap? = null

    var lineBeans: MutableList<LineBean> = mutableListOf()

    /**
     * Index of the point being dragged, or -1 between gestures.
     */
    private var selectedCircleIndex = -1
    private val horizontalPadding = 50f
    private val topPadding = 50f
    private val bottomPadding = 200f
    private val textPadding = 80f
    /**
     * Vertical hit tolerance in pixels; the horizontal tolerance is half a segment width.
     */
    private val touchRadius = 80f // 触摸命中的距离阈值

    /**
     * Receives the index and the snapped value on every move of a selected point.
     */
    var onCircleMoved: ((Int, Float) -> Unit)? = null
    var onCircleUp: ((Int) -> Unit)? = null

    init {
        // 读取外部Drawable属性
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CurveGraphView, 0, 0
        ).apply {
            try {
                val drawableResId = getResourceId(0, 0)
                if (drawableResId != 0) {
                    circleBitmap = ContextCompat.getDrawable(
                        context, drawableResId
                    )?.toBitmap()
                }
            } finally {
                recycle()
            }
        }
    }

    fun setValues(values: List<LineBean>) {
        // Copies the list, so drags replace elements in this view's own list rather than the
        // caller's.
        lineBeans = values.toMutableList()
        invalidate()  // Redraw the view
    }

    private fun mapValueToScreenPosition(value: Float): Float {
        val height = height.toFloat()
        val rangeHeight = height - bottomPadding - topPadding
        // The axis is inverted: at height 1000 the band is 750 px, so 30 maps to 50, 0 to 425 and
        // -30 to 800.
        return topPadding + (maxRange - value) / (maxRange - minRange) * rangeHeight
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (lineBeans.isEmpty()) return

        val width = width.toFloat()
        val drawableWidth = width - 2 * horizontalPadding // Adjusted width excluding padding
        // Points sit at the padded edges with size - 1 gaps; e.g. width 1100 and 5 beans give 250
        // px per segment.
        val segmentWidth = drawableWidth / (lineBeans.size - 1)

        // Create a path for the curve
        val path = Path()
        path.moveTo(horizontalPadding, mapValueToScreenPosition(lineBeans[0].value))

        for (i in 1 until lineBeans.size) {
            // Both control points share the segment's midpoint x, the first at the previous
            // point's height and the second at the next point's, which gives a horizontal tangent
            // at every data point.
            val controlX1 = horizontalPadding + (i - 1) * segmentWidth + segmentWidth / 2f
            val controlY1 = mapValueToScreenPosition(lineBeans[i - 1].value)
            val controlX2 = horizontalPadding + i * segmentWidth - segmentWidth / 2f
            val controlY2 = mapValueToScreenPosition(lineBeans[i].value)

            path.cubicTo(controlX1, controlY1, controlX2, controlY2, horizontalPadding + i * segmentWidth, mapValueToScreenPosition(lineBeans[i].value))
        }

        // Draw the path (curve)
        canvas.drawPath(path, linePaint)

        // Draw vertical lines
        for (i in lineBeans.indices) {
            val x = horizontalPadding + i * segmentWidth
            canvas.drawLine(
                x, topPadding, x, height - bottomPadding, verticalLinePaint
            )
        }

        // Draw circles and text
        for (i in lineBeans.indices) {
            val x = horizontalPadding + i * segmentWidth
            val y = mapValueToScreenPosition(lineBeans[i].value)

            // 绘制 Bitmap 图标
            circleBitmap?.let { bitmap ->
                canvas.drawBitmap(
                    bitmap, x - bitmap.width / 2, y - bitmap.height / 2, null
                )
            } ?: run {
                // 默认绘制黑色圆圈（无图标时）
                val defaultPaint = Paint().apply {
                    color = Color.BLACK
                    style = Paint.Style.FILL
                }
                // Fallback dot of radius 20 px, centred on the point like the bitmap.
                canvas.drawCircle(x, y, 20f, defaultPaint)
            }

            // Draw text
            canvas.drawText(
                "${lineBeans[i].labelX}", x, height - textPadding, textPaint
            )
            // The second label sits 40 px below the first; textPaint's centre alignment centres
            // both on x.
            canvas.drawText(
                "${lineBeans[i].labelY}", x, height - textPadding + 40, textPaint
            )
        }
    }


    private fun mapScreenPositionToValue(y: Float): Float {
        // 映射到设定范围内
        val rangeHeight = height - bottomPadding - topPadding
        // Touches above or below the band are clamped, so dragging past an edge yields exactly
        // maxRange or minRange.
        val clampedY = y.coerceIn(topPadding, height - bottomPadding)
        // E.g. height 1000, y 320: ratio 270/750 = 0.36, raw 30 - 21.6 = 8.4, 8.4/5 rounds to 2,
        // result 10.
        val ratio = (clampedY - topPadding) / rangeHeight
        // 计算未取整的数值
        val rawValue = maxRange - ratio * (maxRange - minRange)
        // 根据步进单位四舍五入
        return (rawValue / step).roundToInt() * step
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // DOWN claims the gesture only when it hits a point; otherwise it falls through to
                // super.
                selectedCircleIndex = findClosestCircle(x, y)
                if (selectedCircleIndex != -1) {
                    return true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (selectedCircleIndex != -1) {
                    val targetValue = mapScreenPositionToValue(y)
                    // The selected bean is replaced by a copy carrying the new value rather than
                    // changed in place.
                    lineBeans[selectedCircleIndex] = lineBeans[selectedCircleIndex].copy(value = targetValue)
                    onCircleMoved?.invoke(selectedCircleIndex, targetValue)
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_UP -> {
                // This fires even when no point was selected, passing -1, and UP is always
                // consumed.
                onCircleUp?.invoke(selectedCircleIndex)
                selectedCircleIndex = -1
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Returns the first point, in index order, whose column holds x within half a segment and
     * whose y is within touchRadius; an empty list returns -1.
     */
    private fun findClosestCircle(x: Float, y: Float): Int {
        val width = width.toFloat()
        val drawableWidth = width - 2 * horizontalPadding // Adjusted width excluding padding
        val segmentWidth = drawableWidth / (lineBeans.size - 1)

        // 遍历所有点，检查最近的圆点
        for (i in lineBeans.indices) {
            val pointX = horizontalPadding + i * segmentWidth
            val pointY = mapValueToScreenPosition(lineBeans[i].value)

            // 计算触摸点与圆点中心的距离
            val distanceX = Math.abs(pointX - x)

            // 距离阈值判断，同时确保触摸点在圆点的有效点击范围内
            if (distanceX < segmentWidth / 2 && Math.abs(pointY - y) < touchRadius) {
                return i // 返回符合条件的点索引
            }
        }
        return -1 // 未找到符合条件的点
    }


    /**
     * 计算图表内容高度
     */
    private fun calculateContentHeight(): Int {
        // Height of the value band in pixels, truncated toward zero.
        val rangeHeight = height - bottomPadding - topPadding
        return rangeHeight.toInt()
    }

    /**
     * The content height is the view height minus 250 px of padding, so this test passes whenever
     * scrollY is at least -250.
     */
    fun isScrolledToBottom(): Boolean {
        val contentHeight = calculateContentHeight()
        val curveViewHeight = height // height of the CurveGraphView
        val scrollY = scrollY
        return scrollY + curveViewHeight >= contentHeight
    }

}
