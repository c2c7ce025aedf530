/*
 * RelativeLayout that draws a rounded, shadowed rectangle behind its children. Init reads the
 * shadow, color and radius attributes and pads the content by the per-side shadow insets. It then
 * prepares a fill paint with a shadow layer and switches the view to a software layer.
 * onSizeChanged turns the current size minus the insets into a rounded path, and onDraw fills it
 * before the base drawing and the children. Only the background color can change after
 * construction, through setBackgroundRectColor.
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
import android.widget.RelativeLayout
import com.dormerio.s1000a.R
import com.dormerio.s1000a.helper.createCornerPath

class RelativeShadowCornerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RelativeLayout(
    context,
    attrs
) {

    /**
     * Fallback shadow color, a partly transparent black, for when shadow_shadow_color is not set.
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
     * Per-side insets in pixels reserved for the shadow; they set the padding and shrink the
     * painted rectangle.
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
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RelativeShadowCornerView)
            // The -1 default is opaque white as an ARGB int.
            backgroundRectColor = typedArray.getColor(
                R.styleable.RelativeShadowCornerView_shadow_background_color, -1
            )
            shadowColor = typedArray.getColor(
                R.styleable.RelativeShadowCornerView_shadow_shadow_color, startShadowColor
            )
            cornerRadius =
                typedArray.getDimension(R.styleable.RelativeShadowCornerView_shadow_corner_radius, 0f)
            shadowSize = typedArray.getDimension(R.styleable.RelativeShadowCornerView_shadow_shadow_size, 0f)

            shadowTop = typedArray.getDimension(R.styleable.RelativeShadowCornerView_shadow_shadow_top, 0f)
            shadowBottom =
                typedArray.getDimension(R.styleable.RelativeShadowCornerView_shadow_shadow_bottom, 0f)
            shadowLeft =
                typedArray.getDimension(R.styleable.RelativeShadowCornerView_shadow_shadow_left, 0f)
            shadowRight =
                typedArray.getDimension(R.styleable.RelativeShadowCornerView_shadow_shadow_right, 0f)

            // The padding is applied while still inside the let block, before the typed array is
            // recycled; fractional insets are truncated.
            setPadding(
                shadowLeft.toInt(), shadowTop.toInt(), shadowRight.toInt(), shadowBottom.toInt()
            )
            typedArray.recycle()
        }

        // One paint fills the shape and casts its shadow; a shadowSize of 0 leaves no shadow
        // layer.
        paintBackground.isAntiAlias = true
        paintBackground.color = backgroundRectColor
        paintBackground.style = Paint.Style.FILL
        // With no offset, the blur falls equally on every side, so each side needs its own inset.
        paintBackground.setShadowLayer(shadowSize, 0f, 0f, shadowColor)

        //关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, paintBackground)
        // A layout skips onDraw unless it has a background; the shape is drawn there instead.
        setWillNotDraw(false)
    }

    /**
     * The path is recomputed from each new size, so the shape tracks the layout.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        _width = w
        _height = h
        // At zero width or height the old path is kept and nothing is rebuilt.
        if (w == 0 || h == 0) {
            return
        }
        // The indexed set is left, top, right, bottom; a 200 by 80 view with 12 px insets gives
        // (12, 12, 188, 68).
        rectBackground[shadowLeft.toInt(), shadowTop.toInt(), (_width - shadowRight).toInt()] =
            (_height - shadowBottom).toInt()
        val rectF = RectF(rectBackground)
        // A radius is 0 when its matching top or bottom inset is 0; shadowTop 6 and shadowBottom 0
        // make the second and fourth radii 0 and keep cornerRadius for the first and third.
        createCornerPath(
            rectF,
            if (shadowTop == 0f) 0f else cornerRadius,
            if (shadowBottom == 0f) 0f else cornerRadius,
            if (shadowTop == 0f) 0f else cornerRadius,
            if (shadowBottom == 0f) 0f else cornerRadius,
            pathBackground,
        )
        // This invalidates the view so the rebuilt path is drawn.
        invalidate()
    }

    /**
     * 设置背景颜色
     */
    fun setBackgroundRectColor(value: Int) {
        // This updates the paint color only, without rebuilding the path or changing the padding.
        backgroundRectColor = value
        paintBackground.color = value
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // 画背景
        drawBackground(canvas)
        // Anything the base class draws comes after the fill, and children follow in dispatchDraw,
        // so the shape stays underneath.
        super.onDraw(canvas)
    }

    /**
     * 画内容背景
     */
    private fun drawBackground(canvas: Canvas) {
        canvas.drawPath(pathBackground, paintBackground)
    }
}
