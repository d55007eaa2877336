/*
 * A View that paints a horizontal divider band. onDraw fills the whole area with the line color,
 * then paints an edge strip of mEdgeHeight pixels in the edge color over the top and the bottom.
 * The color and edge setters store the value and call invalidate so the next draw uses it.
 * setLineHeight changes the view's height through its layout params instead.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WithEdgeDividerLineView extends View {
    /**
     * In pixels. Zero or negative skips both edge strips.
     */
    private int mEdgeHeight = 1;
    private int mEdgeColor = 0xFFD8D8D8;
    private int mLineColor = 0xFFF5F5F9;
    private Paint mPaint = new Paint();

    public WithEdgeDividerLineView(Context context) {
        super(context);
    }

    public WithEdgeDividerLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WithEdgeDividerLineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        mPaint.setColor(mLineColor);
        canvas.drawRect(0, 0, width, height, mPaint);

        if (mEdgeHeight > 0) {
            mPaint.setColor(mEdgeColor);
            canvas.drawRect(0, 0, width, mEdgeHeight, mPaint);
            // Clamped at 0 so the bottom strip never starts above the view. Example: height 1 and
            // edge 1 make both strips cover the same single row.
            canvas.drawRect(0, Math.max(0, height - mEdgeHeight), width, height, mPaint);
        }
    }

    public void setEdgeColor(int color) {
        mEdgeColor = color;
        invalidate();
    }

    public void setEdgeHeight(int edgeHeight) {
        mEdgeHeight = edgeHeight;
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    public void setLineHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no params yet, width defaults to MATCH_PARENT. setLayoutParams then triggers a new
        // layout.
        if(params == null) params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        else params.height = height;
        setLayoutParams(params);
    }
}
