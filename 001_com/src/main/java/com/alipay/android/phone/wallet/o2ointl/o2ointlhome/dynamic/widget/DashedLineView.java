/*
 * Draws one dashed stroke along the top edge (horizontal) or the left edge (vertical) of the view.
 * Construction sets pixel defaults, lets XML attributes override them, and builds a single stroke
 * Paint carrying a DashPathEffect. onDraw rebuilds a one-segment path on every draw and strokes it
 * with that paint. The setters update both the field and the paint, so the next draw uses the new
 * values.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.R;

public class DashedLineView extends View {

    /**
     * Only Horizontal is tested in onDraw; any other value, not just Vertical, draws a vertical
     * line.
     */
    public static class Direction {
        public static final int Horizontal = 0;
        public static final int Vertical = 1;
    }

    /**
     * 虚线方向，水平/垂直
     */
    private int mDirection = Direction.Horizontal;

    /**
     * 线宽
     */
    private int mStrokeWidth;

    /**
     * 虚线颜色
     */
    private int mDashColor;

    /**
     * 每段线的宽度
     */
    private float mDashWidth;

    /**
     * 每段线之间的间隔
     */
    private float mDashGap;

    private Paint mPaint;

    private Path mPath = new Path();

    public DashedLineView(Context context) {
        super(context);
        init(context, null);
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    /**
     * Defaults are set first so that any attribute missing from the XML keeps its default value.
     */
    private void init(Context context, AttributeSet attrs) {
        // The dash path effect is drawn in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        //set default value
        mStrokeWidth = CommonUtils.dp2Px(1);
        mDashWidth = CommonUtils.dp2Px(5.33f);
        mDashGap = CommonUtils.dp2Px(2.67f);
        mDashColor = 0xffdadada;

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
            // TypedArray indices 0 to 4 follow the attribute order declared in
            // R.styleable.DashedLineView, so reordering that styleable changes which value each
            // line reads.
            mDirection = a.getInt(0, mDirection);
            mDashColor = a.getColor(1, mDashColor);
            mStrokeWidth = a.getDimensionPixelSize(2, mStrokeWidth);
            // getDimensionPixelSize takes an int default, so the cast drops any fractional part of
            // the dp-converted default even when the attribute is absent.
            mDashWidth =  a.getDimensionPixelSize(3, (int) mDashWidth);
            mDashGap =  a.getDimensionPixelSize(4, (int) mDashGap);

            a.recycle();
        }


        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mDashColor);
        mPaint.setStrokeWidth(mStrokeWidth);
        // The intervals alternate dash length and gap length, and the phase of 1 starts the
        // pattern one pixel into the first dash.
        DashPathEffect effects = new DashPathEffect(new float[] { mDashWidth, mDashGap, mDashWidth, mDashGap }, 1);
        mPaint.setPathEffect(effects);
    }

    public int getDashColor() {
        return mDashColor;
    }

    public float getDashGap() {
        return mDashGap;
    }

    public float getDashWidth() {
        return mDashWidth;
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        // The path runs from the origin, so the stroke is centred on the view's top or left edge.
        mPath.moveTo(0, 0);
        if (mDirection == Direction.Horizontal) {
            mPath.lineTo(getWidth(), 0);
        } else {
            mPath.lineTo(0, getHeight());
        }
        canvas.drawPath(mPath, mPaint);
    }

    public void setDashColor(int dashColor) {
        this.mDashColor = dashColor;
        mPaint.setColor(dashColor);
        invalidate();
    }

    /**
     * The effect is rebuilt because a DashPathEffect's intervals are fixed once it is created; the
     * current dash width is reused.
     */
    public void setDashGap(float dashGap) {
        this.mDashGap = dashGap;
        DashPathEffect effects = new DashPathEffect(new float[] { mDashWidth, dashGap, mDashWidth, dashGap }, 1);
        mPaint.setPathEffect(effects);
        invalidate();
    }

    /**
     * Same rebuild as setDashGap, this time keeping the current gap.
     */
    public void setDashWidth(float dashWidth) {
        this.mDashWidth = dashWidth;
        DashPathEffect effects = new DashPathEffect(new float[] { dashWidth, mDashGap, dashWidth, mDashGap }, 1);
        mPaint.setPathEffect(effects);
        invalidate();
    }

    public void setDirection(int direction) {
        mDirection = direction;
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        mPaint.setStrokeWidth(strokeWidth);
    }
}
