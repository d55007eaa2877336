/*
 * Draws a horizontal divider bar: the whole view is filled with lineColor, then a strip of
 * edgeHeight pixels in edgeColor is painted along the top and along the bottom. The color and edge
 * setters store their value and invalidate to redraw, while setLineHeight changes the bar's height
 * through its layout params.
 */
package com.alipay.android.phone.wallet.o2ointl.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 两边带分割线的分割条
 *  -----------------
 *      同上。。
 *  =================
 */
public class WithEdgeDividerLineView extends View {

    /**
     * Height in pixels of each edge strip; 0 or less draws no edges.
     */
    private int edgeHeight = 1;
    private int edgeColor = 0xffd8d8d8;

    private int lineColor = 0xfff5f5f9;

    private Paint linePaint;


    public WithEdgeDividerLineView(Context context) {
        super(context);
        // The paint is shared by all rectangles and recolored before each fill.
        linePaint = new Paint();
    }

    public WithEdgeDividerLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
    }

    public WithEdgeDividerLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
       linePaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getMeasuredWidth();
        int y = getMeasuredHeight();
        linePaint.setColor(lineColor);
        canvas.drawRect(0.0f, 0.0f, (float)x, (float)y, linePaint);
        if (edgeHeight > 0) {
            linePaint.setColor(edgeColor);
            canvas.drawRect(0.0f, 0.0f, (float)x, (float)edgeHeight, linePaint);
            // Bottom strip starts at height minus edgeHeight, clamped to 0, so an edge taller than
            // the view simply covers it.
            canvas.drawRect(0.0f, (float)Math.max(0, (y-edgeHeight)), (float)x, (float)y, linePaint);
        }
    }

    public void setEdgeColor(int color) {
        this.edgeColor = color;
        this.invalidate();
    }

    public void setEdgeHeight(int height) {
        this.edgeHeight = height;
        this.invalidate();
    }

    public void setLineColor(int color) {
        this.lineColor = color;
        this.invalidate();
    }

    public void setLineHeight(int height) {
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params == null) {
            // With no params yet, width is -1, which is MATCH_PARENT.
            params = new ViewGroup.LayoutParams(-1, height);
        } else {
            params.height = height;
        }

        this.setLayoutParams(params);
    }
}
