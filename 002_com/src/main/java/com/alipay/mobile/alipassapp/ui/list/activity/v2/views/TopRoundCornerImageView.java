/*
 * Image view that clips its top two corners to a rounded shape and can lay a shadow or bottom-line
 * drawable over the image. onLayout builds an opaque mask bitmap of the rounded-top shape once,
 * from the first non-zero measured size. onDraw draws the image and the overlay into an offscreen
 * layer, then applies the mask with DST_IN so only pixels under the mask remain. Until that bitmap
 * exists, the image and overlay are drawn without clipping.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.alipay.mobile.alipassapp.R;

public class TopRoundCornerImageView extends FitTopImageView {

	/**
	 * Selects which overlay drawable onDraw paints over the image; NONE paints nothing.
	 */
	public enum MaskType {
		NONE, SHADOW, BOTTOM_LINE
	}

	private Paint paint;
	private Xfermode xfermode;
	private float cornerRadius;
	private float cornerDiameter;
	private Bitmap maskBitmap;

	private Drawable shadowMask;
	private Drawable bottomLineMask;

	private MaskType maskType = MaskType.NONE; // 遮罩类型

	public TopRoundCornerImageView(Context context) {
		this(context, null);
	}

	public TopRoundCornerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TopRoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFFFFFFFF);
		// DST_IN keeps the layer's existing pixels only where the mask is opaque, scaled by the
		// mask's alpha.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

		cornerRadius = getResources().getDimension(R.dimen.di_top_rounded_image_view_radius);
		cornerDiameter = cornerRadius * 2;

		shadowMask = getResources().getDrawable(R.drawable.ic_card_item_shadow_mask);
		bottomLineMask = getResources().getDrawable(R.drawable.ic_color_card_mask);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = 0;

		if (maskBitmap != null) { // 即使没有mask也需要裁切圆角
			// The offscreen layer limits DST_IN to this view's own pixels, leaving whatever is
			// already on the canvas beneath untouched.
			count = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
		}

		super.onDraw(canvas);

		// 绘制遮罩
		switch (maskType) {
		case SHADOW:
			shadowMask.draw(canvas);
			break;
		case BOTTOM_LINE:
			bottomLineMask.draw(canvas);
			break;
		default:
			break;
		}

		if (maskBitmap != null) {
			paint.setXfermode(xfermode);
			canvas.drawBitmap(maskBitmap, 0, 0, paint);
			paint.setXfermode(null);
			canvas.restoreToCount(count);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (maskBitmap == null) {
			int w = getMeasuredWidth(), h = getMeasuredHeight();
			if (w > 0 && h > 0) {
				maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

				// Overlay bounds are set only here; before this they are empty, so the overlays
				// draw nothing.
				shadowMask.setBounds(0, 0, w, h);
				bottomLineMask.setBounds(0, 0, w, h);

				Canvas c = new Canvas(maskBitmap);
				Path p = new Path();
				// Example: an 8px radius gives 16px squares at the top-left and top-right corners,
				// which hold the two quarter arcs.
				RectF arc1Rect = new RectF(0, 0, cornerDiameter, cornerDiameter);
				RectF arc2Rect = new RectF(w - cornerDiameter, 0, w, cornerDiameter);

				// The path starts below the top-left corner, arcs to (r, 0), runs along the top
				// edge, arcs down to (w, r), then closes along the square bottom.
				p.moveTo(0, cornerRadius);
				p.arcTo(arc1Rect, 180, 90);
				p.lineTo(w - cornerRadius, 0);
				p.arcTo(arc2Rect, 270, 90);
				p.lineTo(w, h);
				p.lineTo(0, h);
				p.lineTo(0, cornerRadius);
				c.drawPath(p, paint);
			}
		}
	}

	public void setMaskType(MaskType maskType) {
		if (this.maskType != maskType) {
			this.maskType = maskType;

			invalidate();
		}
	}
}
