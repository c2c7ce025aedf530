/*
 * Draws a honeycomb of colored flat-topped hexagons and lets the user pick one by touch.
 * setColorList reorders the caller's colors into colorList, and the size of that list picks the
 * layout: exactly 12 uses measurePathHalo, any other size uses the 30-cell measurePath. Every
 * onDraw rebuilds pathArray from the current width and height, fills path n with colorList[n], and
 * outlines the selected path with strokePaint. Because path index and color index match, a touch
 * inside path n stores colorList[n] and n, and ACTION_UP passes them to onColorChooseListener.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.dormerio.product_connect.utile.EDLog
import kotlin.math.cos
import kotlin.math.sin

class HoneycombColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) :
    View(context, attrs, defStyleAttr) {

    private var attrs: AttributeSet? = null
    private var defStyleAttr: Int = 0
    /**
     * Set on ACTION_DOWN only when a hexagon was hit; ACTION_UP calls the listener only while this
     * is true.
     */
    private var isChoose = false

    private val TAG = "HoneycombColorView"
    /**
     * Gap in pixels between neighbouring hexagons. measurePathHalo overwrites it with 7.5dp on
     * each call, and that value stays in place if the list later changes to another size.
     */
    private var clearance = dp2px(4.5f).toInt()

    /**
     * Rebuilt on every draw. The order in which linePath appends paths fixes which colorList entry
     * each cell shows and which index a touch reports.
     */
    private val pathArray = mutableListOf<Path>()
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Starts as a no-op, so touches do nothing visible to callers until setOnColorChooseListener
     * is called.
     */
    private var onColorChooseListener: (Triple<Int, Int, Int>?, Int) -> Unit = { _, _ -> }
    var onDisableClickListener: (() -> Unit)? = null

    /**
     * Selection state. onDraw finds the selected cell again from currentColor's RGB, so
     * currentPath can stay null until paths exist.
     */
    private var currentColor: Triple<Int, Int, Int>? = null
    private var currentPath: Path? = null
    private var currentIndex: Int = 0

    /**
     * Display-ordered copy of the caller's colors. Its size, 12 or anything else, decides the
     * layout.
     */
    private val colorList = mutableListOf<Triple<Int, Int, Int>>()

    /**
     * 颜色的顺序调整
     */
    private val colorIndex: MutableList<Int> =
        mutableListOf(
            10, 8, 6, 25, 26, 24, 27, 28, 1, 21,
            23, 29, 3, 2, 22, 30, 5, 4, 9, 7,
            11, 16, 18, 13, 12, 17, 19, 14, 15, 20
        )

    /**
     * One-based source positions for a 12-color list, used like colorIndex. For example, slot 5
     * shows input color 8, because the entry there is 9.
     */
    private val colorIndexHs: MutableList<Int> = mutableListOf(1, 2, 3, 4, 5, 9, 10, 6, 7, 8, 11, 12)

    /**
     * Kept alongside View's own enabled state; onTouchEvent reads this copy.
     */
    private var enabled = true
    /**
     * When false, ACTION_DOWN never selects a cell, but the touch is still consumed.
     */
    var isEnableColorSelected = true
    private var isClickable = true

    // 为 false 时不响应触摸选色
    var lightColorChangeCheck = true

    /**
     * The default outline is a 1dp stroke in a fixed gray.
     */
    init {
        this.attrs = attrs
        this.defStyleAttr = defStyleAttr
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = Color.rgb(0x53, 0x57, 0x58)
        strokePaint.strokeWidth = dp2px(1f)
    }

    /**
     * If both dimensions are wrap_content, the view takes 400x200 px. If only the width wraps, the
     * width follows the height, so a height of 500 gives a width of 530. In every other case the
     * spec sizes are used as given.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            widthSize = 400
            heightSize = 200
        } else if (widthMode == MeasureSpec.AT_MOST) {
            widthSize = (heightSize * 1.06).toInt()
        }
        setMeasuredDimension(widthSize, heightSize)
        EDLog.d(TAG, "-onMeasure-w,h-($widthSize,$heightSize)")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // The 12-color layout builds 2+3+2+3+2 = 12 cells, and the other layout builds
            // 6+5+4+3+5+4+3 = 30. Color lists of any other size get 30 cells with only some colors
            // assigned.
            if (colorList.size == 12) {
                measurePathHalo()
            } else {
                measurePath()
            }

            // Looks up the selection again after each rebuild so the outline uses the new path.
            // This also covers setCurrentColor being called before the first layout.
            if (pathArray.isNotEmpty() && currentColor != null) {
                run breaking@{
                    // The match is by RGB, so if two slots share a color, the lower index is
                    // selected.
                    val index = colorList.indexOfFirst { it.first == currentColor!!.first && it.second == currentColor!!.second && it.third == currentColor!!.third }
                    if (index >= 0) {
                        currentIndex = index
                        if (pathArray.size > index) currentPath = pathArray[index]
                    }
                }
            }
            // A path with no matching color entry is filled with whatever color pathPaint last
            // held.
            pathArray.forEachIndexed { index, path ->
                if (colorList.size > index) pathPaint.color = Color.rgb(
                    colorList[index].first,
                    colorList[index].second,
                    colorList[index].third
                )
                canvas.drawPath(path, pathPaint)
            }
            // The outline is drawn after all the fills so that neighbouring cells never cover it.
            if (currentPath != null) canvas.drawPath(currentPath!!, strokePaint)
        } catch (e: Exception) {
            // Any exception is logged and swallowed, which leaves whatever was drawn up to that
            // point.
            Log.e(TAG, "onDraw: ", e)
        }
    }

    /**
     * 计算各六边形的位置并生成路径
     */
    private fun measurePath() {
        // Seven gaps are left in the height: one above, one below and five between the six center
        // rows. For example, with height 700 and clearance 12, the usable height is 616,
        // hexagonHeight is about 102.7 and side is about 59.3, so side·√3 equals the height and
        // each hexagon is regular.
        pathArray.clear()

        // 蜂窝正六边形高度(两个斜边和的高度=正6边形高度)
        val hexagonSideLength =
            (height - clearance * 7).toDouble() / (sin(Math.toRadians(60.0)) * 12)
        val hexagonHeight = (height - clearance * 7).toDouble() / (6)

        // 蜂窝正六边形个数
        val hexagonColumn = 6

        // 先画出中间一列的六边形
        for (index in 0 until hexagonColumn) {
            // The center column fills path indices 0 to 5. Its x is width/2 − side/2, which
            // centers the flat top edge, and each row steps down by clearance + hexagonHeight.
            val point1 = Pair(
                (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat(),
                (clearance + index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
        // 中间列左侧的一列
        for (index in 0 until hexagonColumn - 1) {
            // The first left column (indices 6 to 10) moves left by 1.5·side plus the gap measured
            // along a slanted edge. It also moves down by half a row, so it nests between the
            // center cells.
            val point1 = Pair(
                // 偏移X轴
                (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                        (hexagonSideLength * 1.5 + clearance / cos(Math.toRadians(30.0))).toFloat(),
                // 偏移Y轴
                (clearance + clearance / 2.toDouble() + hexagonHeight / 2 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
        // Indices 11 to 14. The horizontal and vertical shifts are doubled, and the column holds
        // one fewer cell.
        for (index in 0 until hexagonColumn - 2) {
            val point1 = Pair(
                (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                        ((hexagonSideLength * 1.5 + clearance / cos(Math.toRadians(30.0))) * 2).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 2 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
        // Indices 15 to 17 are the outermost left column, using three times the shifts.
        for (index in 0 until hexagonColumn - 3) {
            val point1 = Pair(
                (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                        ((hexagonSideLength * 1.5 + clearance / cos(Math.toRadians(30.0))) * 3).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 3 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }

        // Indices 18 to 22. The offset is measured from the right end of the center top edge, so
        // the total shift from the center start is also 1.5·side plus the gap, which mirrors the
        // left side.
        for (index in 0 until hexagonColumn - 1) {
            val point1 = Pair(
                (width / 2.toFloat() + hexagonSideLength / 2.toFloat()).toFloat() +
                        (hexagonSideLength * (1.0 / 2) + clearance / cos(Math.toRadians(30.0))).toFloat(),
                (clearance + clearance / 2.toDouble() + hexagonHeight / 2 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
        // Indices 23 to 26, one column step further right.
        for (index in 0 until hexagonColumn - 2) {
            val point1 = Pair(
                (width / 2.toFloat() + hexagonSideLength / 2.toFloat()).toFloat() +
                        (hexagonSideLength * (1.0 / 2) + clearance / cos(Math.toRadians(30.0)) +
                                (hexagonSideLength * 1.5 + clearance / cos(Math.toRadians(30.0)))).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 2 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
        // Indices 27 to 29, the outermost right column.
        for (index in 0 until hexagonColumn - 3) {
            val point1 = Pair(
                (width / 2.toFloat() + hexagonSideLength / 2.toFloat()).toFloat() +
                        (hexagonSideLength * (1.0 / 2) + clearance / cos(Math.toRadians(30.0)) +
                                (hexagonSideLength * 1.5 + clearance / cos(Math.toRadians(30.0))) * 2).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 3 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
    }

    /**
     * 计算各六边形的位置并生成路径 光环
     */
    private fun measurePathHalo() {
        // This sets the shared clearance field, so it replaces any value set through setClearance.
        clearance = dp2px(7.5f).toInt()
        pathArray.clear()
        // 蜂窝正六边形高度(两个斜边和的高度=正6边形高度)
        val hexagonSideLength = height.toDouble() / (sin(Math.toRadians(60.0)) * 10)
        val hexagonHeight = height.toDouble() / 5

        // 中心左侧一列的6边形
        val point1 = Pair(
            (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                    (clearance / cos(Math.toRadians(30.0))).toFloat(),
            (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 3 +
                    0 * (clearance + hexagonHeight)).toFloat()
        )
        linePath(point1, hexagonSideLength, hexagonHeight)

        val point5 = Pair(
            (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                    (clearance / cos(Math.toRadians(30.0))).toFloat(),
            (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 3 +
                    1 * (clearance + hexagonHeight)).toFloat()
        )
        linePath(point5, hexagonSideLength, hexagonHeight)

        // 向左第二列
        for (index in 0 until 3) {
            val point1 = Pair(
                (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                        (((clearance / cos(Math.toRadians(30.0)) + hexagonSideLength) * 1.6).toFloat()),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 2 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
        // 最左一列
        for (index in 0 until 2) {
            val point1 = Pair(
                (width / 2.toFloat() - hexagonSideLength / 2.toFloat()).toFloat() -
                        ((clearance / cos(Math.toRadians(30.0)) + hexagonSideLength) * 3).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 3 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }

        // 中心右侧一列
        for (index in 0 until 3) {
            val point1 = Pair(
                (width / 2.toFloat() + hexagonSideLength / 2.toFloat()).toFloat() +
                        ((hexagonSideLength * 0.2 + clearance / cos(Math.toRadians(30.0)))).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 2 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }

        // 最右一列
        for (index in 0 until 2) {
            val point1 = Pair(
                (width / 2.toFloat() + hexagonSideLength / 2.toFloat()).toFloat() +
                        ((hexagonSideLength * 0.5 + clearance / cos(Math.toRadians(30.0)) +
                                (hexagonSideLength * 1.2 + clearance / cos(Math.toRadians(30.0))))).toFloat(),
                (clearance + (clearance / 2.toDouble() + hexagonHeight / 2) * 3 +
                        index * (clearance + hexagonHeight)).toFloat()
            )
            linePath(point1, hexagonSideLength, hexagonHeight)
        }
    }

    /**
     * 通过给定 x y 坐标画六边形
     */
    private fun linePath(
        startPaint: Pair<Float, Float>,
        hexagonSideLength: Double,
        hexagonHeight: Double
    ) {
        //正六边形路径绘制
        val path = Path()
        // Starting at the top-left vertex, the path traces clockwise. The cell spans from x −
        // side/2 to x + 1.5·side, a width of 2·side, and its height is hexagonHeight.
        path.moveTo(startPaint.first, startPaint.second) // 此点为多边形的起点
        path.lineTo((startPaint.first + hexagonSideLength).toFloat(), startPaint.second)
        path.lineTo(
            (startPaint.first + hexagonSideLength * 1.5).toFloat(),
            (startPaint.second + (hexagonHeight / 2)).toFloat()
        )
        path.lineTo((startPaint.first + hexagonSideLength).toFloat(), (startPaint.second + hexagonHeight).toFloat())
        path.lineTo(startPaint.first, (startPaint.second + hexagonHeight).toFloat())
        path.lineTo((startPaint.first - hexagonSideLength / 2).toFloat(), (startPaint.second + (hexagonHeight / 2)).toFloat())
        path.close() // 封闭
        // Appending here is what ties a path's index to the call order of the measure functions.
        pathArray.add(path)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        Log.i(TAG, "onTouchEvent123: this.enabled:$enabled,enabled:$enabled,isClickable:$isClickable")

        // While disabled, every event is consumed, and ACTION_UP notifies onDisableClickListener
        // instead of selecting.
        if (!enabled) {
            if (event?.action == MotionEvent.ACTION_UP) {
                onDisableClickListener?.invoke()
            }
            return true
        }

        // The touch is consumed with no selection, so nothing behind the view receives it.
        if (!lightColorChangeCheck) return true

        val y = event!!.y.toInt()
        val x = event.x.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isEnableColorSelected) {
                    // The first path that contains the point wins.
                    pathArray.forEachIndexed { index, path ->
                        if (inPath(path, x, y)) {
                            isChoose = true
                            currentPath = path
                            // If no color exists for this index, the fixed triple shown is
                            // reported instead.
                            currentColor = if (colorList.size > index) colorList[index] else Triple(1, 2, 3)
                            currentIndex = index
                            Log.v(TAG, "onTouchEvent ACTION_DOWN")
                            invalidate()
                            // This returns from onTouchEvent itself, skipping the reset of
                            // isChoose below.
                            return true
                        }
                    }
                }
                // A miss stops the next ACTION_UP from reporting, but the earlier highlight stays
                // drawn.
                isChoose = false
            }

            // The listener fires on lift wherever the finger ends. ACTION_MOVE and ACTION_CANCEL
            // are ignored.
            MotionEvent.ACTION_UP -> if (isChoose) onColorChooseListener.invoke(currentColor, currentIndex)
        }
        return true
    }

    private fun inPath(path: Path, x: Int, y: Int): Boolean {
        val rectF = RectF()
        // The bounds are truncated to ints for the clip region, so a fractional edge can fall just
        // outside it.
        path.computeBounds(rectF, true)
        //初始化Region
        val region = Region()
        region.setPath(
            path,
            Region(rectF.left.toInt(), rectF.top.toInt(), rectF.right.toInt(), rectF.bottom.toInt())
        )
        return region.contains(x, y)
    }

    private fun dp2px(dp: Float): Float {
        // Converts dp to pixels with the device's display density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    fun setOnColorChooseListener(onColorChooseListener: (Triple<Int, Int, Int>?, Int) -> Unit) {
        this.onColorChooseListener = onColorChooseListener
    }

    /**
     * This only lasts in the 30-cell layout, because measurePathHalo resets clearance on each
     * draw.
     */
    fun setClearance(clearance: Int) {
        this.clearance = clearance
        invalidate()
    }

    fun setStrokeColor(strokeColor: Int, strokeWidth: Float) {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = strokeColor
        // strokeWidth is given in dp and converted here.
        strokePaint.strokeWidth = dp2px(strokeWidth)
        invalidate()
    }

    fun setColorList(colorList: MutableList<Triple<Int, Int, Int>>) {
        // This resizes colorList to the input size. A 30-entry input goes through colorIndex, a
        // 12-entry input through colorIndexHs, and any other size keeps its order. For example,
        // slot 0 of a 30-color list shows input[9]. The selection is kept and found again by RGB
        // in onDraw.
        initDefaultColor(colorList.size)
        for (i in colorList.indices) {
            if (colorIndex.size == colorList.size) {
                this.colorList[i] = colorList[colorIndex[i] - 1]
            } else if (colorIndexHs.size == colorList.size) {
                this.colorList[i] = colorList[colorIndexHs[i] - 1]
            } else {
                this.colorList[i] = colorList[i]
            }
        }
        invalidate()
    }

    fun setCurrentColor(color: Triple<Int, Int, Int>) {
        // The selection is cleared first, so a color that is not in colorList leaves nothing
        // selected.
        currentIndex = 0
        currentPath = null
        currentColor = null

        val index = colorList.indexOfFirst { it.first == color.first && it.second == color.second && it.third == color.third }
        if (index >= 0) {
            currentColor = color
            currentIndex = index
            // Before the first layout, pathArray is empty and currentPath stays null. onDraw
            // attaches it later.
            if (pathArray.size > index) currentPath = pathArray[index]
        }
        invalidate()
    }

    /**
     * The outline and currentColor are both cleared, so the next onDraw draws no highlight.
     */
    fun clearCurrentColor() {
        // currentIndex keeps its previous value.
        currentPath = null
        currentColor = null
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        Log.i(TAG, "setEnabled: $enabled")
        // Touch handling reads this flag. The 0.2 alpha dims the whole view while it is disabled.
        this.enabled = enabled
        if (!enabled) {
            alpha = 0.2f
        } else {
            alpha = 1f
        }
        invalidate()
        super.setEnabled(enabled)
    }

    private fun initDefaultColor(colorNumber: Int) {
        // When the size already matches, the old entries stay and setColorList overwrites each
        // one. Otherwise the list is refilled with white.
        if (colorList.size == colorNumber) return
        colorList.clear()
        for (i in 0 until colorNumber) {
            colorList.add(Triple(255, 255, 255))
        }
    }
}
