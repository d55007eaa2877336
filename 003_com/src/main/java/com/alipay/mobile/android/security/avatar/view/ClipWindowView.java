/*
 * Lays out a square clip window centered in the frame, with four edge views that shade the area
 * around it. onMeasure sizes the window from the frame's shorter side minus the padding on both
 * sides, and sizes the edges to fill the rest. onLayout then places the window in the center and
 * wraps the edges around it. getClipRegion and getClipSize report the window's bounds for the
 * cropper to use.
 */
package com.alipay.mobile.android.security.avatar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ali.user.mobile.security.ui.R;

public class ClipWindowView extends FrameLayout {

    private static int indexLeft = 0;

    private static int indexRight = 1;

    private static int indexTop = 2;

    private static int indexBottom = 3;
    private int padding;

    private View clipWindow;

    /**
     * Indexed by the indexLeft, indexRight, indexTop and indexBottom constants.
     */
    private View[] edgeViews = new View[4];

    public ClipWindowView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ClipWindowView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet, 0);
    }

    public ClipWindowView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        init(context, attributeSet, defStyle);
    }

    private void init(Context context, AttributeSet attributeSet, int i) {
        LayoutInflater.from(context).inflate(R.layout.clip_window_view, this);
        this.clipWindow = findViewById(R.id.clip_window);
        this.edgeViews[indexLeft] = findViewById(R.id.clip_left);
        this.edgeViews[indexRight] = findViewById(R.id.clip_right);
        this.edgeViews[indexTop] = findViewById(R.id.clip_top);
        this.edgeViews[indexBottom] = findViewById(R.id.clip_bottom);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.ClipWindowView, i, 0);
        // The padding becomes the gap between the window and the frame's shorter edges. The edges
        // default to a translucent red, and the window keeps its layout background unless a
        // drawable is given.
        this.padding = obtainStyledAttributes.getDimensionPixelSize(1, 0);
        int color = obtainStyledAttributes.getColor(3, Color.argb(100, 255, 0, 0));
        Drawable drawable = obtainStyledAttributes.getDrawable(2);
        obtainStyledAttributes.recycle();
        if (drawable != null) {
            this.clipWindow.setBackgroundDrawable(drawable);
        }
        for (View view : this.edgeViews) {
            view.setBackgroundColor(color);
        }
    }

    public Rect getClipRegion() {
        return new Rect(this.clipWindow.getLeft(), this.clipWindow.getTop(), this.clipWindow.getRight(), this.clipWindow.getBottom());
    }

    public int getClipSize() {
        return this.clipWindow.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int height = (bottom - top) - this.clipWindow.getHeight();
        int width = (right - left) - this.clipWindow.getWidth();
        // Centers the window using half the spare space on each side. With an odd remainder, e.g.
        // 921 px of spare height, both halves are 460, so the window gains one extra pixel.
        this.clipWindow.layout(width / 2, height / 2, (right - left) - (width / 2), (bottom - top) - (height / 2));
        this.edgeViews[indexLeft].layout(0, 0, this.edgeViews[indexLeft].getWidth(), bottom - top);
        this.edgeViews[indexRight].layout((right - left) - this.edgeViews[indexRight].getWidth(), 0, right - left, bottom - top);
        // Top and bottom span between the left and right edges, so those two must be laid out
        // first for getRight and getLeft to be current.
        this.edgeViews[indexTop].layout(this.edgeViews[indexLeft].getRight(), 0, this.edgeViews[indexRight].getLeft(), height / 2);
        this.edgeViews[indexBottom].layout(this.edgeViews[indexLeft].getRight(), this.clipWindow.getBottom(), this.edgeViews[indexRight].getLeft(), bottom - top);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = 1;
        int measureSize;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The shorter side sets the window size. size stays 1 for portrait or square frames and
        // becomes 0 for landscape ones.
        if (getMeasuredWidth() > getMeasuredHeight()) {
            measureSize = getMeasuredHeight();
            size = 0;
        } else {
            measureSize = getMeasuredWidth();
        }
        int measureSize2 = measureSize - (this.padding * 2);
        int measureSpec = MeasureSpec.makeMeasureSpec(measureSize2, MeasureSpec.EXACTLY);
        int measureSpec2 = MeasureSpec.makeMeasureSpec(this.padding, MeasureSpec.EXACTLY);
        this.clipWindow.measure(measureSpec, measureSpec);
        int measureSpec3;
        // Example, a portrait 1080x1920 frame with padding 40: the window is 1000x1000, left and
        // right are 40 wide at full height, and top and bottom are 1000 wide and (1920 - 1000) / 2
        // = 460 high.
        if (size != 0) {
            measureSpec3 = MeasureSpec.makeMeasureSpec((getMeasuredHeight() - measureSize2) / 2, MeasureSpec.EXACTLY);
            this.edgeViews[indexLeft].measure(measureSpec2, heightMeasureSpec);
            this.edgeViews[indexRight].measure(measureSpec2, heightMeasureSpec);
            this.edgeViews[indexTop].measure(measureSpec, measureSpec3);
            this.edgeViews[indexBottom].measure(measureSpec, measureSpec3);
            return;
        }
        // In landscape the roles swap: left and right take half the spare width, and top and
        // bottom take the padding as their height.
        measureSpec3 = MeasureSpec.makeMeasureSpec((getMeasuredWidth() - measureSize2) / 2, MeasureSpec.EXACTLY);
        this.edgeViews[indexLeft].measure(measureSpec3, heightMeasureSpec);
        this.edgeViews[indexRight].measure(measureSpec3, heightMeasureSpec);
        this.edgeViews[indexTop].measure(measureSpec, measureSpec2);
        this.edgeViews[indexBottom].measure(measureSpec, measureSpec2);
    }
}
