/*
 * LinearLayout that paints its own rounded rectangle with a soft shadow behind its children. Init
 * reads the shadow, color and radius attributes, pads the content by the per-side shadow insets so
 * children sit inside the shape, and sets up one fill paint carrying a shadow layer on a software
 * layer. onSizeChanged turns the current size minus the insets into a rounded path. onDraw only
 * fills that path, and the children are drawn afterwards by dispatchDraw. Colors can change later
 * through setBackgroundRectColor, but insets and radius are fixed after construction.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dormerio.s1000a.R
import com.dormerio.s1000a.helper.createCornerPath

class LinearShadowCornerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    /**
     * Fallback shadow color, a partly transparent black, used when shadow_shadow_color is absent.
     */
    private val startShadowColor = Color.parseColor("#37000000")
    //圆角
    private var cornerRadius = 0f
    //背景颜色
    private var backgroundRectColor = 0
    //阴影层影部分的颜色
    private val shadowColor: Int

    //阴影层阴影宽度大小
    private var shadowSize = 0f
    /**
     * Per-side insets in pixels that are reserved for the shadow; they become the padding and
     * shrink the painted rectangle.
     */
    private var shadowTop = 0f
    private var shadowBottom = 0f
    private var shadowLeft = 0f
    private var shadowRight = 0f
    private val pathBackground = Path()
    private val paintBackground = Paint()
    private val rectBackground = Rect()
    private var _width = 0
    private var _height = 0

    init {
        attrs.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.LinearShadowCornerView)
            // A default of -1 is the ARGB int for opaque white.
            backgroundRectColor =
                typedArray.getColor(R.styleable.LinearShadowCornerView_shadow_background_color, -1)
            shadowColor = typedArray.getColor(
                R.styleable.LinearShadowCornerView_shadow_shadow_color, startShadowColor
            )
            cornerRadius =
                typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_corner_radius, 0f)
            shadowSize =
                typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadow_size, 0f)
            shadowTop =
                typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadow_top, 0f)
            shadowBottom =
                typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadow_bottom, 0f)
            shadowLeft =
                typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadow_left, 0f)
            shadowRight =
                typedArray.getDimension(R.styleable.LinearShadowCornerView_shadow_shadow_right, 0f)
            typedArray.recycle()
        }

        //添加view的内边距
        setPadding(
            shadowLeft.toInt(), shadowTop.toInt(), shadowRight.toInt(), shadowBottom.toInt()
        )

        // A single paint both fills the shape and casts the shadow; with shadowSize 0 no shadow
        // layer is applied.
        paintBackground.isAntiAlias = true
        paintBackground.color = backgroundRectColor
        paintBackground.style = Paint.Style.FILL
        // Zero x and y offsets spread the blur evenly on all sides, which is why each side needs
        // an inset.
        paintBackground.setShadowLayer(shadowSize, 0f, 0f, shadowColor)

        //关闭硬件加速
        setLayerType(
            LAYER_TYPE_SOFTWARE, paintBackground
        )
        // A layout skips onDraw unless it has a background; the shape is drawn there instead.
        setWillNotDraw(false)
    }

    /**
     * The path is rebuilt from the new size here, so it always matches the latest layout size.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        _width = w
        _height = h
        // A zero-sized view keeps the previous path instead of building a degenerate one.
        if (w == 0 || h == 0) {
            return
        }
        // The indexed set takes left, top, right and bottom; w 300, h 100 and every inset 10 give
        // (10, 10, 290, 90). Fractional insets are truncated by toInt.
        rectBackground[shadowLeft.toInt(), shadowTop.toInt(), (w - shadowRight).toInt()] =
            (h - shadowBottom).toInt()
        val rectF = RectF(rectBackground)
        // Each radius passed is zeroed when the matching top or bottom inset is 0; with shadowTop
        // 0 and shadowBottom 8 the first and third radii are 0, and the second and fourth are
        // cornerRadius.
        createCornerPath(
            rectF,
            if (shadowTop == 0f) 0f else cornerRadius,
            if (shadowBottom == 0f) 0f else cornerRadius,
            if (shadowTop == 0f) 0f else cornerRadius,
            if (shadowBottom == 0f) 0f else cornerRadius,
            pathBackground
        )
        // This requests a redraw so the new path is painted.
        invalidate()
    }

    /**
     * 设置背景颜色
     */
    fun setBackgroundRectColor(value: Int) {
        // Only the paint color changes; the path and padding stay as they are.
        backgroundRectColor = value
        paintBackground.color = value
        invalidate()
    }

    /**
     * The path fill happens before dispatchDraw paints the children, so it stays behind them.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
    }

    /**
     * 画内容背景
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawPath(pathBackground, paintBackground)
    }
}
