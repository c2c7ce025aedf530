/*
 * The hexagon's outline is built once per size change into path. onDraw only fills it with color
 * and, when selected, strokes it with a fixed grey. Changing color or the selected state
 * invalidates, so the next draw picks it up.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * One hexagon (pointy top) filled with [color], the swatch of a light colour; a selected view gets
 * an outline.
 */
class HexagonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.rgb(0x53, 0x57, 0x58)
        // 1dp outline. The radius below is shrunk by this width so the stroke is not clipped at
        // the view's edge.
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
    }
    private val path = Path()

    @ColorInt
    var color: Int = Color.WHITE
        set(value) {
            field = value
            invalidate()
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val cx = (paddingLeft + w - paddingRight) / 2f
        val cy = (paddingTop + h - paddingBottom) / 2f
        // A 48×48 px view without padding and a 3 px stroke gives radius 24 - 3 = 21.
        val radius = min(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) / 2f -
            strokePaint.strokeWidth
        path.reset()
        // Too small a view leaves the path empty, and nothing is drawn.
        if (radius <= 0) return
        for (i in 0 until 6) {
            // Starting at -90° puts the first vertex straight above the centre, since screen y
            // grows downward. The other five follow every 60°.
            val angle = Math.toRadians((60 * i - 90).toDouble())
            val x = cx + radius * cos(angle).toFloat()
            val y = cy + radius * sin(angle).toFloat()
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        fillPaint.color = color
        canvas.drawPath(path, fillPaint)
        if (isSelected) canvas.drawPath(path, strokePaint)
    }
}
