/*
 * All three forms are computed once from the one int, so an envelope never changes.
 */
package com.dormerio.s1000a.widget.colorpicker

import android.graphics.Color

/**
 * A colour picked on [ColorPickerView], as the packed int, as hex text "AARRGGBB" (alpha first,
 * e.g. opaque red is "FFFF0000") and as its four components.
 */
class ColorEnvelope(val color: Int) {

    /**
     * Negative ints, meaning alpha 0x80 or more, print as their 32-bit pattern, so the result
     * always has eight digits.
     */
    val hexCode: String = String.format("%08X", color)

    /**
     * Alpha, red, green, blue, each 0..255.
     */
    val argb: IntArray =
        intArrayOf(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color))
}
