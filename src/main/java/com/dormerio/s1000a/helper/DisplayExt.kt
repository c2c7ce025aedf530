/*
 * Converts between dp, sp and pixels, loads fonts, pads colour strings and serializes with Gson.
 * Conversions that read appContext.resources follow the app's display metrics, Float.dp and Int.sp
 * use Resources.getSystem(), and the SpecifiedModel pair scales by horizontal dpi instead of
 * density.
 */
package com.dormerio.s1000a.helper

import android.content.res.Resources
import android.graphics.Typeface
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.google.gson.Gson
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Fixed at 1, so dp and dp2 only round their input up or down without scaling it: 2.3 gives 3 and
 * 2.
 */
private val density = 1f

fun getPixelScaleFactor(): Float {
    // xdpi divided by 160. For example, xdpi 320 gives a factor of 2, so dpToPxSpecifiedModel
    // turns 10 into 20.
    return appContext.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT
}

val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this,
        Resources.getSystem().displayMetrics
    )

val Int.dp: Float
    get() = this * appContext.resources.displayMetrics.density + 0.5f

val Int.sp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, this.toFloat(),
        Resources.getSystem().displayMetrics
    )

/**
 * Adding 0.5 before truncating rounds positive values to the nearest integer: 10.3 at density 2
 * gives 20.6 + 0.5, which becomes 21.
 */
fun Float.dp2px(): Int = (this * appContext.resources.displayMetrics.density + 0.5f).toInt()

fun Float.px2dp(): Int = ((this / appContext.resources.displayMetrics.density) + 0.5f).toInt()

fun Float.sp2px(): Int = sp2pxF().toInt()

fun Float.sp2pxF(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this,
    appContext.resources.displayMetrics
)

fun Int.dpToPxSpecifiedModel(): Int = (this * getPixelScaleFactor()).roundToInt()

fun Int.pxToDpSpecifiedModel(): Int = (this / getPixelScaleFactor()).roundToInt()

fun dp(value: Float): Int {
    return if (value == 0f) {
        0
    } else ceil((density * value).toDouble()).toInt()
}

fun dp2(value: Float): Int {
    return if (value == 0f) {
        0
    } else floor((density * value).toDouble()).toInt()
}

/**
 * 获取默认字体
 *
 * @param resId [Int]
 * @return [Typeface]
 */
fun getFontTypeface(@FontRes resId: Int): Typeface? {
    return ResourcesCompat.getFont(appContext, resId)
}

/**
 * 设置默认字体
 *
 * @param textView [TextView]
 * @param resId [Int]
 */
fun setFontTypeface(textView: TextView, @FontRes resId: Int) {
    getFontTypeface(resId)?.let {
        textView.typeface = it
    }
}

fun String.toColorFormat(): String {
    // Prefixes full alpha to the upper-cased text, so "00ff00" becomes "#FF00FF00".
    return "#FF" + this.uppercase()
}

fun String.toColorFullZero(): String {
    // Left-pads to six characters with zeros, so "FF" becomes "0000FF".
    return when (length) {
        1 -> "00000$this"
        2 -> "0000$this"
        3 -> "000$this"
        4 -> "00$this"
        5 -> "0$this"
        6 -> this
        else -> "000000"   // 0位，或大于6位，赋值为全0
    }
}

fun Any.toJson():String {
    return Gson().toJson(this)
}
