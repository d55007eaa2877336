/*
 * An image view that scales its drawable to the padded width and anchors it at the top. A tall
 * image is cut at the bottom, and a short one leaves empty space below. The matrix is rebuilt each
 * time the frame is set.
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

	public FitTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// A custom image matrix takes effect only in matrix scale mode.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean result = super.setFrame(l, t, r, b);

		Drawable drawable = getDrawable();
		if (drawable != null) {
			int drawableWidth = drawable.getIntrinsicWidth();
			int drawableHeight = drawable.getIntrinsicHeight();
			if (drawableWidth > 0 && drawableHeight > 0) {
				int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
				int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
				if (viewWidth > 0 && viewHeight > 0) {
					Matrix matrix = new Matrix();
					// Only the width sets the scale, e.g. a 100x400 image in a 300x300 area scales
					// by 3 to 300x1200, and only the top 300px are shown.
					float scale = (float) viewWidth / drawableWidth;
					matrix.postScale(scale, scale);
					setImageMatrix(matrix);
				}
			}
		}

		return result;
	}
}
