/*
 * Custom view that draws a rounded bar. onMeasure asks for a strip 3dp high plus padding, and
 * onDraw paints the full track, then covers the share given by curProgress/maxProgress. The
 * setters keep curProgress within 0..maxProgress and maxProgress at 1 or more, which lets onDraw
 * divide without error and never draw past the track.
 */
package com.selvavia.coolprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A thin horizontal progress line: a track across the whole width and, over it, the part that is
 * done, from 0 to {@link #getMaxProgress()} (100 unless changed).
 */
public class LineProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 100;
    private int curProgress = 0;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#1A000000"));
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(Color.parseColor("#2F80ED"));
    }

    public int getCurProgress() {
        return curProgress;
    }

    /**
     * Values outside 0..max are held at the nearest end.
     */
    public void setCurProgress(int progress) {
        // Clamps first, then redraws only on a change: with max 100, 150 gives 100 and -5 gives 0.
        int clamped = Math.max(0, Math.min(maxProgress, progress));
        if (clamped != curProgress) {
            curProgress = clamped;
            invalidate();
        }
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int max) {
        // The floor of 1 keeps onDraw from dividing by zero, so 0 or a negative value becomes 1.
        // This setter redraws every time, even when nothing changed.
        maxProgress = Math.max(1, max);
        if (curProgress > maxProgress) {
            curProgress = maxProgress;
        }
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Converts 3dp to pixels, rounded: at density 2.75, 3*2.75+0.5 = 8.75, which the cast
        // makes 8.
        int defaultHeight = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        // resolveSize follows an exact or at-most height from the parent and uses the default
        // otherwise.
        int height = resolveSize(defaultHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        if (right <= left || bottom <= top) {
            return;
        }
        // A corner radius of half the height gives fully round ends.
        float radius = (bottom - top) / 2f;
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, trackPaint);
        // Computed in floats: with width 300 and progress 25 of 100, done is left + 75.
        float done = left + (right - left) * curProgress / maxProgress;
        // At zero progress nothing is drawn, so no sliver of rounded cap appears.
        if (done > left) {
            canvas.drawRoundRect(left, top, done, bottom, radius, radius, progressPaint);
        }
    }
}
