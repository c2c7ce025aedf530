package com.dormerio.s1000a.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.dormerio.s1000a.R
import com.dormerio.s1000a.compat.subscribeWithDisposable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Animated bar columns whose heights bounce up and down on a 30 ms timer, each bar shifted by its
 * own random offset.
 */
class VolumeColumnView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    // Volume color
    private val volumeColor: Int
    // Width of each volume line
    private val volumeWidth: Float
    // volume count
    private val volumeNumber: Int
    // Content rectangle
    private val rectContent = RectF()
    // volume
    private var volume: Int = 0
    // The abscissa value of each volume line
    private val volumes = mutableListOf<Float>()
    // The random offset of each volume line
    private val volumesAdd = mutableListOf<Int>()
    // Used to cycle
    private var volumeCircle: Int = 0
    // Maximum height of volume
    private var volumeHeight: Int = 0
    // Brush
    private val paint = Paint()
    // RX JAVA
    private val disposable = CompositeDisposable()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.VolumeColumnView).apply {
            volumeColor = getColor(0, Color.BLACK)
            volumeWidth = getDimension(2, 10f)
            volumeNumber = getInt(1, 4)
            recycle()
        }

        paint.apply {
            color = volumeColor
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Use RX JAVA game loop
        Observable.interval(30, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWithDisposable(disposable) {
                // Before the first layout the content height is zero, and volumeChange would take
                // a modulo by a zero volumeHeight.
                if (rectContent.height() == 0f) {
                    return@subscribeWithDisposable
                }
                if (visibility != View.VISIBLE) return@subscribeWithDisposable
                volumeChange()
                invalidate()
            }
    }

    override fun onDetachedFromWindow() {
        disposable.clear()
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insets the content by volumeWidth on every side, so a 100x60 view with width 10 gives a
        // 80x40 area.
        rectContent.set(
            volumeWidth,
            volumeWidth,
            w * 1.0f - volumeWidth,
            h * 1.0f - volumeWidth
        )
        volumeHeight = rectContent.height().toInt()
        // volumesAdd is appended to without clearing, so after each resize it grows; the first
        // volumeNumber entries stay in use.
        volumes.clear()
        for (i in 0..<volumeNumber) {
            // Bars are spaced width/volumeNumber apart from the left edge; with width 80 and 4
            // bars they sit at 10, 30, 50, 70.
            volumes.add(rectContent.left + rectContent.width() / volumeNumber * i)
            // Random.nextInt throws if the content height is zero or less, as when the view is
            // smaller than twice volumeWidth, so the bound is kept at least 1.
            volumesAdd.add(Random().nextInt(maxOf(1, rectContent.height().toInt())))
        }
    }

    override fun onDraw(canvas: Canvas) {
        volumes.forEachIndexed { i, v ->
            // Draw line by line according to volume and offset
            canvas.drawRect(
                v - (volumeWidth / 2 + 0.5f),
                rectContent.top + computeVol(i),
                v + (volumeWidth / 2 + 0.5f),
                rectContent.bottom,
                paint
            )
        }
    }

    private fun computeVol(number: Int): Int {
        return volumeChange(volumesAdd[number])
    }

    private fun volumeChange() {
        volumeCircle += 1
        // volumeCircle runs 0 up to 2*volumeHeight-1, so the result climbs to volumeHeight and
        // then falls back.
        if (volumeCircle >= volumeHeight * 2) {
            volumeCircle = 0
        }
        // Calculate volume based on current progress
        volume = if (volumeCircle >= volumeHeight) volumeHeight - (volumeCircle % volumeHeight) else volumeCircle
    }

    private fun volumeChange(add: Int): Int {
        var volumeTemp = volume + add
        if (volumeTemp >= volumeHeight * 2) {
            volumeTemp = 0
        }
        // With height 40, volume 30 and offset 25 give 55, which folds to 40 - 15 = 25 pixels from
        // the top.
        return if (volumeTemp >= volumeHeight) volumeHeight - volumeTemp % volumeHeight else volumeTemp
    }

}
