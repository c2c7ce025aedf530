/*
 * Text view whose size is reset to the attribute value whenever new text is set, then cut by one
 * pixel on each draw where wrapping adds lines, until every line fits.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dormerio.s1000a.R

class AutoTextSize @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs) {
    private val _textSize: Float

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AutoTextSize)
        _textSize = ta.getDimension(0, 0f)
        ta.recycle()
    }

    fun setAutoText(text: String) {
        // Identical text returns early, which keeps any size already shrunk instead of resetting
        // it.
        if (text == this.text.toString()) return

        //设置文字大小, 重新计算
        setTextSize(_textSize / resources.displayMetrics.scaledDensity)
        setText(text)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shrink by one pixel per draw until each line of the text fits without wrapping
        if (lineCount > text.lines().size) setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize - 1)
    }
}
