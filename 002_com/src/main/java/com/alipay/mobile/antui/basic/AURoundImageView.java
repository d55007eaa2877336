package com.alipay.mobile.antui.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Image view that, when set rounded, cuts its corners round with the given radii (in pixels).
 */
public class AURoundImageView extends AUImageView {

    private boolean mRounded;
    private int mRoundWidth;
    private int mRoundHeight;
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public AURoundImageView(Context context) {
        super(context);
    }

    public AURoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AURoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRounded(boolean rounded) {
        mRounded = rounded;
        invalidate();
    }

    public void setRoundSize(int roundWidth, int roundHeight) {
        mRoundWidth = roundWidth;
        mRoundHeight = roundHeight;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRounded) {
            super.onDraw(canvas);
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRoundWidth, mRoundHeight, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
