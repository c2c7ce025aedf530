/*
 * Builds rectangle outline paths, with or without per-corner radii, into a Path that is reset
 * first so callers can reuse it. Also adds a click listener that fires only after a set number of
 * quick taps, keeping its counter in the view's tags.
 */
package com.dormerio.s1000a.helper

import android.graphics.Path
import android.graphics.RectF
import android.view.View
import com.dormerio.s1000a.R

/**
 * Same outline as the overload below, written into a newly allocated Path.
 */
fun createCornerPath(
    borderRect: RectF,
    cornerLeftTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightTopRadius: Float,
    cornerRightBottomRadius: Float
): Path {
    val borderPath = Path()
    createCornerPath(
        borderRect,
        cornerLeftTopRadius,
        cornerLeftBottomRadius,
        cornerRightTopRadius,
        cornerRightBottomRadius,
        borderPath
    )
    return borderPath
}

/**
 * Traces from the bottom midpoint along the bottom, up the left, across the top and down the
 * right. Each corner arc sits in a square oval whose side is twice its radius, so radii over half
 * a side make ovals overlap.
 */
fun createCornerPath(
    borderRect: RectF,
    cornerLeftTopRadius: Float,
    cornerLeftBottomRadius: Float,
    cornerRightTopRadius: Float,
    cornerRightBottomRadius: Float,
    borderPath: Path
) {
    borderPath.reset()
    borderPath.moveTo(borderRect.centerX(), borderRect.bottom)//底边中线
    // With rect (0,0,100,50) and radius 10, the line ends at (10,50) and the arc below sweeps from
    // 90° (bottom) to 180° (left), ending at (0,40).
    borderPath.lineTo(borderRect.left + cornerLeftBottomRadius, borderRect.bottom)
    //左下角圆弧
    borderPath.arcTo(
        RectF(
            borderRect.left,
            borderRect.bottom - cornerLeftBottomRadius * 2,
            borderRect.left + cornerLeftBottomRadius * 2,
            borderRect.bottom
        ),
        90f,
        90f
    )
    borderPath.lineTo(borderRect.left, borderRect.top + cornerLeftTopRadius)
    //左上角圆弧
    borderPath.arcTo(
        RectF(
            borderRect.left,
            borderRect.top,
            borderRect.left + cornerLeftTopRadius * 2,
            borderRect.top + cornerLeftTopRadius * 2
        ),
        180f,
        90f
    )
    borderPath.lineTo(borderRect.right - cornerRightTopRadius, borderRect.top)
    //右上角圆弧
    borderPath.arcTo(
        RectF(
            borderRect.right - cornerRightTopRadius * 2,
            borderRect.top,
            borderRect.right,
            borderRect.top + cornerRightTopRadius * 2
        ),
        270f,
        90f
    )
    borderPath.lineTo(borderRect.right, borderRect.bottom - cornerRightBottomRadius)
    //右下角圆弧
    borderPath.arcTo(
        RectF(
            borderRect.right - cornerRightBottomRadius * 2,
            borderRect.bottom - cornerRightBottomRadius * 2,
            borderRect.right,
            borderRect.bottom
        ),
        0f,
        90f
    )
    borderPath.lineTo(borderRect.centerX(), borderRect.bottom)
    borderPath.close()
}

fun createCornerPath1(
    borderRect: RectF,
    borderPath: Path
) {
    borderPath.reset()
    borderPath.moveTo(borderRect.left, borderRect.top)
    borderPath.lineTo(borderRect.right, borderRect.top)
    borderPath.lineTo(borderRect.right, borderRect.bottom)
    borderPath.lineTo(borderRect.left, borderRect.bottom)
    borderPath.lineTo(borderRect.left, borderRect.top)
    borderPath.close()
}

/**
 * With batter 3, taps each under 500 ms apart go to count 1, then 2, then fire and reset to 0; a
 * longer gap restarts the count at 1. The very first tap never fires, since the stored time starts
 * at 0.
 */
fun View.setBatterClickListener(batter: Int, listener: () -> Unit = {}) = setOnClickListener {
    val count: Int = getTag(R.id.batter_count) as Int? ?: 0
    val batterTimes: Long = getTag(R.id.batter_times) as Long? ?: 0L
    if (count + 1 >= batter && System.currentTimeMillis() - batterTimes < 500) {
        listener.invoke()
        setTag(R.id.batter_count, 0)
        setTag(R.id.batter_times, System.currentTimeMillis())
    } else if (count + 1 < batter && System.currentTimeMillis() - batterTimes < 500) {
        setTag(R.id.batter_count, count + 1)
        setTag(R.id.batter_times, System.currentTimeMillis())
    } else {
        setTag(R.id.batter_count, 1)
        setTag(R.id.batter_times, System.currentTimeMillis())
    }
}
