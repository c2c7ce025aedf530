// Stands in for NineGridImageView (com.jaeger.ninegridimageview, not served by any registry): a
// ViewGroup laying out up to nine square images in a grid (one image alone, 2x2 for four, else
// rows of three), each image loaded by the caller's NineGridImageViewAdapter.
package com.jaeger.ninegridimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class NineGridImageView<T> extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final int gap;
    private NineGridImageViewAdapter<T> adapter;
    private final List<T> images = new ArrayList<>();
    private final List<ImageView> imageViews = new ArrayList<>();
    private int columns;
    private int rows;
    private int cellSize;

    public NineGridImageView(Context context) {
        this(context, null);
    }

    public NineGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The gap is fixed at 4dp and attrs only goes to the superclass, while the library reads
        // its gap and its size settings from the view's XML attributes.
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                context.getResources().getDisplayMetrics());
    }

    public void setAdapter(NineGridImageViewAdapter<T> adapter) {
        this.adapter = adapter;
        displayImages();
    }

    /** Shows the first nine items of the list; null or empty leaves the grid with no height. */
    public void setImagesData(List<T> list) {
        // Visibility never changes here, while the library sets the view to GONE when the list is
        // null or empty.
        images.clear();
        if (list != null) {
            images.addAll(list.size() > MAX_COUNT ? list.subList(0, MAX_COUNT) : list);
        }
        int count = images.size();
        columns = count == 0 ? 0 : (count == 1 ? 1 : (count == 2 || count == 4 ? 2 : 3));
        rows = columns == 0 ? 0 : (count + columns - 1) / columns;

        while (imageViews.size() < count) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageViews.add(imageView);
        }
        removeAllViews();
        for (int i = 0; i < count; i++) {
            addView(imageViews.get(i), generateDefaultLayoutParams());
        }
        displayImages();
        requestLayout();
    }

    private void displayImages() {
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            adapter.onDisplayImage(getContext(), imageViews.get(i), images.get(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width <= 0) {
            width = getResources().getDisplayMetrics().widthPixels - getPaddingLeft() - getPaddingRight();
        }
        int height = 0;
        if (columns > 0) {
            cellSize = (width - gap * (columns - 1)) / columns;
            height = cellSize * rows + gap * (rows - 1);
            int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + gap);
            int top = getPaddingTop() + row * (cellSize + gap);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
