/*
 * A single flag drives the button's look. applyState repaints the one rounded GradientDrawable
 * background and the text colour from it, and init calls it, so a new button starts plain.
 */
package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dormerio.s1000a.R

/**
 * One of a pair of toggle buttons: a highlighted button is filled with the accent colour and has
 * white text, the other one is plain with grey text. Callers switch the pair with
 * [setHighlightState].
 */
class HighlightButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Changed only through setHighlightState, which always repaints.
     */
    var isHighlighted: Boolean = false
        private set

    /**
     * One drawable with 8dp corners is reused; only its colour changes.
     */
    private val fill = GradientDrawable().apply {
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics)
    }

    init {
        background = fill
        // Makes the text view respond to touches like a button.
        isClickable = true
        applyState()
    }

    fun setHighlightState(highlighted: Boolean) {
        isHighlighted = highlighted
        applyState()
    }

    private fun applyState() {
        if (isHighlighted) {
            fill.setColor(ContextCompat.getColor(context, R.color.text_select))
            setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            // Colour 0 is fully transparent, so a plain button shows no fill and its corners are
            // invisible.
            fill.setColor(0)
            setTextColor(ContextCompat.getColor(context, R.color.text_unselect))
        }
    }
}
