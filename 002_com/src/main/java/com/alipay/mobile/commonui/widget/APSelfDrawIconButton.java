package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small button that draws its own icon in one colour: a cross (type 0, close) or an arrow
 * pointing right (type 1, go on).
 */
public class APSelfDrawIconButton extends View {

    public static final int TYPE_CLOSE = 0;
    public static final int TYPE_ARROW = 1;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mType = TYPE_CLOSE;

    public APSelfDrawIconButton(Context context) {
        this(context, null);
    }

    public APSelfDrawIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(1.5f * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.BLACK);
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void setType(int type) {
        mType = type;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float half = size / 2f;
        if (mType == TYPE_ARROW) {
            canvas.drawLine(cx - half / 2, cy - half, cx + half / 2, cy, mPaint);
            canvas.drawLine(cx + half / 2, cy, cx - half / 2, cy + half, mPaint);
        } else {
            canvas.drawLine(cx - half, cy - half, cx + half, cy + half, mPaint);
            canvas.drawLine(cx + half, cy - half, cx - half, cy + half, mPaint);
        }
    }
}
