/*
 * Hue and saturation are the selector's whole state. onDraw turns them into a point in polar form,
 * and selectorAt turns a touch point back into them. The palette comes from a shader built in
 * onSizeChanged: a hue sweep under a radial white fade. Both selectorAt and setInitialColor
 * rebuild colorEnvelope. notifyColor then hands it to the listener in the form that listener's
 * type takes, with fromUser telling touches from setInitialColor.
 */
package com.dormerio.s1000a.widget.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ComposeShader
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.dormerio.s1000a.widget.colorpicker.listeners.ColorEnvelopeListener
import com.dormerio.s1000a.widget.colorpicker.listeners.ColorListener
import com.dormerio.s1000a.widget.colorpicker.listeners.ColorPickerViewListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

/**
 * A round colour palette: the hue runs around the circle and the saturation from white in the
 * centre to the full hue at the rim (HSV value 1). A touch moves the selector and picks the colour
 * under it; the listener hears of it as [actionMode] says. Drags are reported to the drag
 * listener: 0 when a finger goes down, 1 when it is lifted.
 */
class ColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Affects only down and move events; a lift always reports.
     */
    var actionMode: ActionMode = ActionMode.ALWAYS

    /**
     * A [ColorEnvelopeListener] or a [ColorListener].
     */
    var colorListener: ColorPickerViewListener? = null

    /**
     * The colour at the selector.
     */
    var colorEnvelope: ColorEnvelope = ColorEnvelope(Color.WHITE)
        private set

    private var dragListener: ((Int) -> Unit)? = null

    /** Selector place as hue (degrees 0..360) and saturation (0..1). */
    private var hue = 0f
    private var saturation = 0f

    private val palettePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // 3dp white ring. The thin dark edge drawn around it keeps it visible over the white
        // centre.
        strokeWidth = 3 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val selectorEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.DKGRAY
    }
    /**
     * Also the inset of the palette, so the ring fits inside the view at the rim.
     */
    private val selectorRadius = 10 * resources.displayMetrics.density

    private val centerX get() = width / 2f
    private val centerY get() = height / 2f
    /**
     * A 300 px square at density 3 gives 150 - 30 = 120 px. Zero or less turns off drawing and
     * touch.
     */
    private val radius get() = min(width, height) / 2f - selectorRadius

    fun setOnDragListener(listener: (Int) -> Unit) {
        dragListener = listener
    }

    /**
     * Moves the selector to [color] (its hue and saturation; the rim holds the brightest colours)
     * and tells the listener, as not from the user.
     */
    fun setInitialColor(color: Int) {
        // The HSV value (brightness) is dropped. The selector sits where the palette shows full
        // brightness, while colorEnvelope keeps the exact colour given.
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hue = hsv[0]
        saturation = hsv[1]
        colorEnvelope = ColorEnvelope(color)
        invalidate()
        // fromUser false lets the listener tell this call from a touch.
        notifyColor(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (radius <= 0f) return
        // Stops run 0, 300, 240, … 60, then 0 again to close the ring. The sweep turns clockwise
        // on screen, so hue grows counter-clockwise, as selectorAt reads it.
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf((360f - it * 60f) % 360f, 1f, 1f)) }
        val sweep = SweepGradient(centerX, centerY, hues, null)
        // Opaque white at the centre fades to transparent at the rim, so saturation rises from 0
        // in the middle to 1 at the edge.
        val radial = RadialGradient(
            centerX, centerY, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP
        )
        // The radial fade is the source, drawn over the hue sweep.
        palettePaint.shader = ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (radius <= 0f) return
        canvas.drawCircle(centerX, centerY, radius, palettePaint)
        // The sweep runs counter-clockwise from the right, as hue does in selectorAt.
        val angle = Math.toRadians(-hue.toDouble())
        // The angle is negated because screen y points down. Hue 90 gives sin = -1, a point above
        // the centre; saturation 1 lands on the rim.
        val x = centerX + (cos(angle) * saturation * radius).toFloat()
        val y = centerY + (sin(angle) * saturation * radius).toFloat()
        canvas.drawCircle(x, y, selectorRadius, selectorPaint)
        canvas.drawCircle(x, y, selectorRadius + selectorPaint.strokeWidth / 2, selectorEdgePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (radius <= 0f) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag.
                parent?.requestDisallowInterceptTouchEvent(true)
                dragListener?.invoke(0)
                selectorAt(event.x, event.y)
                // In LAST mode the colour changes silently until the lift.
                if (actionMode == ActionMode.ALWAYS) notifyColor(true)
            }
            MotionEvent.ACTION_MOVE -> {
                selectorAt(event.x, event.y)
                if (actionMode == ActionMode.ALWAYS) notifyColor(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectorAt(event.x, event.y)
                // The lift position is reported in both modes.
                notifyColor(true)
                parent?.requestDisallowInterceptTouchEvent(false)
                dragListener?.invoke(1)
                // A cancelled touch is not a click.
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
            else -> return false
        }
        return true
    }

    /**
     * Overridden only so the click path stays explicit; onTouchEvent calls it on each lift.
     */
    override fun performClick(): Boolean = super.performClick()

    /**
     * Puts the selector at the touch point, held inside the palette.
     */
    private fun selectorAt(x: Float, y: Float) {
        val dx = x - centerX
        // y is flipped so up is positive. A touch straight above the centre gives atan2(dy, 0) =
        // 90°, which is hue 90.
        val dy = centerY - y
        var angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble())).toFloat()
        // atan2 returns -180..180. A touch straight below gives -90, which becomes 270.
        if (angle < 0) angle += 360f
        hue = angle
        // Touches beyond the circle are clamped to the rim. The exact centre gives hue 0 and
        // saturation 0, which is white.
        saturation = min(1f, hypot(dx, dy) / radius)
        // Brightness is always 1: every touched colour lies on the palette's surface.
        colorEnvelope = ColorEnvelope(Color.HSVToColor(floatArrayOf(hue, saturation, 1f)))
        invalidate()
    }

    private fun notifyColor(fromUser: Boolean) {
        // With no listener, or another listener type, nothing is told.
        when (val listener = colorListener) {
            is ColorEnvelopeListener -> listener.onColorSelected(colorEnvelope, fromUser)
            is ColorListener -> listener.onColorSelected(colorEnvelope.color, fromUser)
        }
    }
}
