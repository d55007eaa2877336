/*
 * ImageView that scales its drawable to the content width while keeping its aspect ratio, anchored
 * at the top-left, so extra height is cut off at the bottom. The matrix is rebuilt each time the
 * view's frame is set.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitTopImageView extends ImageView {
    public FitTopImageView(Context context) {
        this(context, null);
    }

    public FitTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitTopImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With the MATRIX scale type, the view draws using the matrix set in setFrame.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // super runs first so that getWidth and getHeight already hold the new frame.
        boolean changed = super.setFrame(l, t, r, b);

        Matrix matrix = new Matrix();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Drawables with no intrinsic size and views with no content area skip scaling and
            // keep the matrix they already had.
            if (drawableWidth > 0 && drawableHeight > 0) {
                int appWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int appHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                if (appWidth > 0 && appHeight > 0) {
                    // 按宽度等比缩放，图片顶部对齐
                    float factor = appWidth / (float) drawableWidth;
                    matrix.postScale(factor, factor);
                    setImageMatrix(matrix);
                }
            }
        }

        return changed;
    }
}
