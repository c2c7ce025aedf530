/*
 * Draws twelve dots on a circle, each one more transparent the further it trails the brightest
 * dot. A ValueAnimator moves that brightest index round the ring once per second. start creates
 * the animator and stop discards it. updateAnimation chooses between them from the view's
 * attachment and its own visibility, and the lifecycle callbacks call it, so nothing needs
 * starting by hand.
 */
package com.selvavia.loading;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * A spinning loading indicator: a ring of dots that fade along the ring, turning while the view is
 * shown and attached, and stopping when it is hidden or detached.
 */
public class LoadingView extends View {

    private static final int DOTS = 12;
    private static final long TURN_MS = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /** Index of the brightest dot, 0..DOTS-1. */
    private int head = 0;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#2F80ED"));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    private void start() {
        if (isAnimating()) {
            return;
        }
        // The head index runs from 0 to 11 over TURN_MS, repeating forever; the linear
        // interpolator makes the dots advance at an even pace, and each update redraws.
        animator = ValueAnimator.ofInt(0, DOTS - 1);
        animator.setDuration(TURN_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            head = (Integer) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private void stop() {
        if (animator != null) {
            // Dropping the reference after cancel lets the next start build a fresh animator.
            animator.cancel();
            animator = null;
        }
    }

    private void updateAnimation() {
        if (isAttachedToWindow() && getVisibility() == VISIBLE) {
            start();
        } else {
            stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super, so a running animator cannot keep redrawing the view after it
        // leaves the window.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only changes to this view's own visibility are acted on; changes reported for an
        // ancestor are ignored.
        if (changedView == this) {
            updateAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred size is 36dp rounded to the nearest pixel, e.g. 72 pixels at density 2;
        // resolveSize caps it under an AT_MOST limit and replaces it under an EXACTLY one.
        int size = (int) (36 * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Example: a 72-pixel view gives ring 36, dot radius 6 and orbit 30, so the dots reach the
        // edge exactly.
        float ring = Math.min(cx, cy);
        float dot = ring / 6f;
        float orbit = ring - dot;
        int baseAlpha = paint.getAlpha();
        for (int i = 0; i < DOTS; i++) {
            // The dot at head is fully opaque; the ones behind it fade out.
            int behind = (head - i + DOTS) % DOTS;
            // Example: with head 3, dot 3 gets 255, dot 2 (1 behind) gets 255 - 21 = 234, and dot
            // 4 (11 behind) gets 255 - 233 = 22.
            paint.setAlpha(255 - behind * 255 / DOTS);
            // The minus half pi puts dot 0 at the top; with y pointing down, rising angles go
            // clockwise.
            double angle = 2 * Math.PI * i / DOTS - Math.PI / 2;
            canvas.drawCircle(cx + (float) (orbit * Math.cos(angle)), cy + (float) (orbit * Math.sin(angle)), dot, paint);
        }
        paint.setAlpha(baseAlpha);
    }
}
