/*
 * Converts display metrics into usable layout widths in pixels.
 */
package com.dormerio.s1000a.helper

import android.content.Context
import android.util.TypedValue

object ScreenUtil {

    fun getScreenWidth(context: Context): Int {
        // 获得屏幕宽度
        return context.resources.displayMetrics.widthPixels
    }

    /**
     * Removes the margin from both sides: 16dp at density 3 is 48px, so a 1080px-wide screen
     * yields 984.
     */
    fun getScreenWidthWithMargin(context: Context, marginHorizontalDp: Float): Int {
        // 转换为像素
        val horizontalMarginPx =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginHorizontalDp, context.resources.displayMetrics).toInt()
        // 考虑左右边距后的屏幕宽度
        return getScreenWidth(context) - (horizontalMarginPx * 2)
    }
}
