/*
 * Text view that paints a circle filled with colorInt, centred in its bounds, before drawing its
 * text over it. The attribute constructor reads the fill colour and selected flag from the
 * CircleTextView styleable, and setColor changes both at runtime and requests a redraw. When
 * isSelectedCase is true, onDraw draws a smaller filled circle plus an outline ring in the same
 * colour instead of the full circle.
 */
package com.dormerio.s1000a.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dormerio.s1000a.R;

/**
 * Text view drawn over a filled circle in colorInt; every constructor sets up the paints.
 */
public class CircleTextView extends AppCompatTextView {
    private Paint paint;
    private int colorInt = 0;//默认透明色
    private boolean isSelected = false;
    private boolean isSelectedCase = false;
    private Rect rect;
    private Paint pain_stroke;

    public CircleTextView(Context context) {
        super(context);
        initPaints();
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
        initPaints();
    }

    private void initPaints() {
        rect = new Rect();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);

        pain_stroke = new Paint();
        // pain_stroke gets its colour in onDraw, just before it is used.
        paint.setColor(getResources().getColor(R.color.gray_5357));
        pain_stroke.setStyle(Paint.Style.STROKE);
        pain_stroke.setStrokeWidth(2);
        pain_stroke.setAntiAlias(true);
        pain_stroke.setDither(true);
    }

    public CircleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initAttr(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        // Attributes are read by index, so 0 and 1 must follow the attribute order of the
        // styleable array.
        colorInt = typedArray.getColor(0, 0xfffff1);//透明色
        isSelected = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    public void setColor( int color) {
        setColor(color, false);
    }

    public void setColor(int colorInt, boolean isSelected) {
        this.colorInt = colorInt;
        this.isSelected = isSelected;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(colorInt);
        if (isSelectedCase) {
            // The radius comes from the larger side. On a 100x80 view the selected fill has radius
            // 38 and the ring 48, while the plain circle has radius 50 and reaches past the
            // 80-pixel height.
            canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, Math.max(getWidth(), getHeight()) * 0.5f - 12, paint);

            pain_stroke.setColor(colorInt);
            canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, Math.max(getWidth(), getHeight()) * 0.5f - 2, pain_stroke);
        }
        else {
            canvas.drawCircle(getWidth() * 0.5f, getHeight() * 0.5f, Math.max(getWidth(), getHeight()) * 0.5f, paint);

        }
        // Called last so the text is drawn on top of the circle.
        super.onDraw(canvas);


    }
}
