/*
 * Text view that paints a square with 20-pixel corner radii in colorInt behind its text. The
 * square is centred in the view, with sides equal to the shorter dimension. Colour and selected
 * flag come from the CircleTextView styleable attributes or from setColor, which requests a
 * redraw. In the isSelectedCase branch the fill is inset by 12 pixels, and a 4-pixel outline in
 * the same colour is drawn 2 pixels inside the square's edge.
 */
package com.dormerio.s1000a.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dormerio.s1000a.R;

public class SquareTextView extends AppCompatTextView {
    private Paint paint;
    private int colorInt = 0;//默认透明色
    private boolean isSelected = false;
    private boolean isSelectedCase = false;
    private RectF rectF;
    private Paint pain_stroke;

    public SquareTextView(Context context) {
        super(context);
        initPaints();
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs);
        initPaints();
    }

    private void initPaints() {
        rectF = new RectF();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);

        pain_stroke = new Paint();
        pain_stroke.setColor(getResources().getColor(R.color.gray_5357));
        pain_stroke.setStyle(Paint.Style.STROKE);
        pain_stroke.setStrokeWidth(2);
        pain_stroke.setAntiAlias(true);
        pain_stroke.setDither(true);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initAttr(AttributeSet attrs) {
        // Reuses the CircleTextView styleable, so both widgets share attribute names and indices.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        colorInt = typedArray.getColor(0, 0xfffff1);//透明色
        isSelected = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    public void setColor(int color) {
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
        float width = getWidth();
        float height = getHeight();
        // A 100x80 view gives min 80, dx 10 and dy 0, so rectF becomes (10, 0, 90, 80).
        float min = Math.min(width, height);
        float dx = (width - min) / 2;
        float dy = (height - min) / 2;
        rectF.set(dx , dy , dx  + min, dy  + min);
        if (isSelectedCase) {
            canvas.drawRoundRect(rectF.left + 12 , rectF.top + 12 , rectF.right -12 , rectF.bottom -12, 20f, 20f,
                    paint);
            pain_stroke.setColor(colorInt);
            // Style and width are set again on every selected draw, replacing the width of 2 from
            // initPaints with 4.
            pain_stroke.setStyle(Paint.Style.STROKE);
            pain_stroke.setStrokeWidth(4);
            canvas.drawRoundRect(rectF.left + 2 , rectF.top + 2 , rectF.right -2 , rectF.bottom -2, 20f, 20f,
                    pain_stroke);
        }
        else {
            canvas.drawRoundRect(rectF, 20f, 20f,
                    paint);

        }
        // Drawn last so the text sits over the square.
        super.onDraw(canvas);


    }
}
