/*
 * Draws the pass background image clipped to a card shape with rounded corners and a triangular
 * notch cut into each side. A dashed line runs across at the notches' height. The clip mask is a
 * bitmap built once, at the first layout with a nonzero size. onDraw draws the image and the line
 * into an offscreen layer, then applies the mask.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.activity.v2.views.FitTopImageView;

/**
 * 卡卷背景
 */

public class PassItemBackgroundImageView extends FitTopImageView {
	private int cornerRadius;
	private int cornerDiameter;
	private int triangleWidth;
	private int triangleHeight;
	private int triangleOffset;
	private Paint maskPaint;
	private Bitmap maskBitmap;
    private final Path borderPath;
	private final Paint borderPaint;

	public PassItemBackgroundImageView(Context context) {
		this(context, null);
	}

	public PassItemBackgroundImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PassItemBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		maskPaint.setColor(Color.WHITE);
		// DST_IN keeps the pixels already drawn only where the mask has alpha, and removes them
		// elsewhere.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		this.cornerRadius = (int) getResources().getDimension(R.dimen.di_pass_cover_pic_corner_radius);
		// Used to size the square rectangles that bound each quarter-circle corner arc.
		this.cornerDiameter = this.cornerRadius * 2;
        this.triangleWidth = (int) getResources().getDimension(R.dimen.di_pass_cover_pic_triangle_width);
        this.triangleHeight = (int) getResources().getDimension(R.dimen.di_pass_cover_pic_triangle_height);
        this.triangleOffset = (int) getResources().getDimension(R.dimen.di_pass_cover_height_above_trangle);
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(getResources().getColor(R.color.col_pass_spilt_line));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        // Dashes of 15px with 5px gaps and a 3px stroke, all in pixels.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{15f,5f}, 0));

        this.borderPath = new Path();

	}

	/**
	 * Square of side cornerDiameter with its top-left at (x, y). Its quarter arc gives a corner of
	 * radius cornerRadius.
	 */
	private RectF createCornerRect(int x, int y) {
		return new RectF(x, y, x + this.cornerDiameter, y + this.cornerDiameter);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int sc = 0;
		if (maskBitmap != null) {
			// The offscreen layer makes the mask cut only this view's drawing, not what lies
			// behind it. restoreToCount then composites the result.
			sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		}

		super.onDraw(canvas);

        // Vertical middle of the notches. Example: offset 100 and height 20 give y 110. Integer
        // division drops the half for odd heights.
        int originY = triangleOffset + triangleHeight / 2;
        borderPath.reset();
		borderPath.moveTo(0, originY);
        borderPath.lineTo(getWidth(), originY);
        canvas.drawPath(borderPath, borderPaint);

		if (maskBitmap != null) {
			// The mask goes on last, so it also removes the dashed line inside each notch. The
			// line stays visible only between x = triangleWidth and width − triangleWidth.
			canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
			canvas.restoreToCount(sc);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		
		// The mask is built only when none exists yet and the measured size is nonzero.
		if (width > 0 && height > 0 && this.maskBitmap == null) {
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			// Only the mask's alpha matters for DST_IN, and this opaque color gives full alpha
			// inside the shape.
			paint.setColor(Color.GRAY);

			// Traces clockwise from the left end of the top-left corner. It runs along the top,
			// down the right side with its inward notch, across the bottom, and up the left side
			// with its own notch.
			Path path = new Path();
			path.moveTo(0, this.cornerRadius);
			path.arcTo(createCornerRect(0, 0), 180f, 90f);
			path.lineTo(width - this.cornerRadius, 0);
			path.arcTo(createCornerRect(width - this.cornerDiameter, 0), 270f, 90f);
			path.lineTo(width, this.triangleOffset);
			// The notch tip sits triangleWidth in from the right edge, halfway down the notch.
			path.lineTo(width - this.triangleWidth, this.triangleOffset + this.triangleHeight / 2);
			path.lineTo(width, this.triangleOffset + this.triangleHeight);
			path.lineTo(width, height - this.cornerRadius);
			path.arcTo(createCornerRect(width - this.cornerDiameter, height - this.cornerDiameter), 0, 90f);
			path.lineTo(this.cornerRadius, height);
			path.arcTo(createCornerRect(0, height - this.cornerDiameter), 90f, 90f);
			path.lineTo(0, this.triangleOffset + this.triangleHeight);
			path.lineTo(this.triangleWidth, this.triangleOffset + this.triangleHeight / 2);
			path.lineTo(0, this.triangleOffset);
			path.lineTo(0, this.cornerRadius);

			canvas.drawPath(path, paint);
			
			this.maskBitmap = bitmap;
		}
	}
}
