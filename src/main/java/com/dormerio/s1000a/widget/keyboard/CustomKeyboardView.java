/*
 * Draws a keyboard whose letter keys can be shown as disabled: after the platform keyboard view
 * paints every key, onDraw lays a translucent white rectangle over each key whose first code is 65
 * or more, but only while the number flag is set. The flag starts true. setIsShowNumber redraws
 * all keys only when the value actually changes, so repeated calls with the same value cost
 * nothing.
 */
package com.dormerio.s1000a.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

/**
 * The keyboard of the RGB set screen. In number mode ({@link #setIsShowNumber(boolean)}) the
 * letter keys (codes 65 and up, which KhKeyboardView then ignores) are drawn greyed out.
 */
public class CustomKeyboardView extends KeyboardView {

    private boolean isShowNumber = true;
    /**
     * One paint is shared by every overlay rectangle. Both constructors set it up the same way,
     * since neither calls the other.
     */
    private final Paint disabledPaint = new Paint();

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disabledPaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
        disabledPaint.setStyle(Paint.Style.FILL);
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disabledPaint.setColor(Color.argb(0x99, 0xFF, 0xFF, 0xFF));
        disabledPaint.setStyle(Paint.Style.FILL);
    }

    public boolean isShowNumber() {
        return isShowNumber;
    }

    public void setIsShowNumber(boolean isShowNumber) {
        if (this.isShowNumber != isShowNumber) {
            this.isShowNumber = isShowNumber;
            invalidateAllKeys();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Keyboard keyboard = getKeyboard();
        // With the flag off, the keys keep the look the parent drew. A view without a keyboard has
        // no keys to cover.
        if (!isShowNumber || keyboard == null) {
            return;
        }
        for (Keyboard.Key key : keyboard.getKeys()) {
            // Only the primary code decides. A key with no codes is never covered.
            if (key.codes != null && key.codes.length > 0 && key.codes[0] >= 65) {
                // Key positions are relative to the keyboard, so the view's padding is added to
                // place the overlay on the drawn key.
                float left = key.x + getPaddingLeft();
                float top = key.y + getPaddingTop();
                canvas.drawRect(left, top, left + key.width, top + key.height, disabledPaint);
            }
        }
    }
}
