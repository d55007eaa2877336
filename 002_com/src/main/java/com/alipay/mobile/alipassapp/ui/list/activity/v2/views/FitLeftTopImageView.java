/*
 * An image view that scales its drawable to cover the whole padded area, anchored at the top-left
 * corner. Overflow on the right or at the bottom is cropped. The matrix is rebuilt each time the
 * frame is set.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.mobile.alipassapp.ui.passdetail.activity.v2.RatioImageView;

public class FitLeftTopImageView extends RatioImageView {
    public FitLeftTopImageView(Context context) {
        this(context, null);
    }

    public FitLeftTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitLeftTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A custom image matrix takes effect only in matrix scale mode.
        setScaleType(ImageView.ScaleType.MATRIX);
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);

        Drawable drawable = getDrawable();
        if (drawable != null) {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // Drawables without an intrinsic size, such as plain color fills, keep the previous
            // matrix.
            if (drawableWidth > 0 && drawableHeight > 0) {
                int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
                int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
                if (viewWidth > 0 && viewHeight > 0) {
                    Matrix matrix = new Matrix();
                    // The larger ratio makes the image fill both sides, e.g. a 200x100 image in a
                    // 300x300 area scales by 3 to 600x300, and the right 300px are cut off.
                    float scaleFactor = Math.max((float) viewWidth / drawableWidth, (float) viewHeight / drawableHeight);
                    matrix.postScale(scaleFactor, scaleFactor);
                    setImageMatrix(matrix);
                }
            }
        }

        return result;
    }
}
