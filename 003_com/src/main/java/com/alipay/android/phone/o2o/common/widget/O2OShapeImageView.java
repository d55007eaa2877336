/*
 * Shows its image clipped to an oval or rounded rectangle, with an optional outline drawn on top.
 * Each image setter hands the new drawable to drawableMayChanged, which swaps in a
 * BitmapShapeDrawable that paints the shape filled with the original bitmap or color. setShape
 * picks the Shape that wrapper uses, and setStroke plus onSizeChanged rebuild the outline path
 * inside the padding, which onDraw strokes after the image.
 */
package com.alipay.android.phone.o2o.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Path.Direction;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.os.Build.VERSION;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobile.commonui.widget.APImageView;

public class O2OShapeImageView extends APImageView {

	/**
	 * Values of the shape attribute and of setShape's first argument; updateStroke only builds a
	 * path for these two.
	 */
	public static final int SHAPE_ROUND = 0,
			SHAPE_ROUND_RECT = 1;
	
	/**
	 * The wrapper this view installed in place of the caller's drawable, kept so setShape can swap
	 * its Shape later.
	 */
	private BitmapShapeDrawable mDrawable;
	
	boolean mStrokeEnabled;
	int mStrokeWidth;
	private int mStrokeColor;
	private Paint mStrokePaint; 
	private Path mStrokePath;
	private Shape mShape;
	private int mShapeType;
	private int mCornerRadius;
	
	public O2OShapeImageView(Context context) {
		this(context, null, 0);
	}

	public O2OShapeImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
     * Version of {@link #O2OShapeImageView(Context, AttributeSet)}
     * that also takes a default style to use when creating the image view.
     *
     * @param context The Context the view is running in, through which it can
     *        access the current theme, resources, etc.
     * @param attrs The attributes of the XML tag that is inflating the view.
     * @param defStyleAttr An attribute in the current theme that contains a
     *        reference to a style resource that supplies default values for
     *        the view. Can be 0 to not look for defaults.
     */
	public O2OShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		int shape;
		int cornerRadius;
		int strokeWidth;
		int strokeColor;
		boolean strokeEnabled;
		
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.O2OShapeImageView, defStyleAttr, 0);
		if (null != a) {
			// Attribute indexes follow the styleable's order; the stroke color falls back to gray
			// and the stroke is off unless enabled.
			shape = a.getInt(0, 0);
			cornerRadius = a.getDimensionPixelSize(1, 0);
			strokeWidth = a.getDimensionPixelSize(3, 0);
			strokeColor = a.getColor(4, Color.GRAY);
			strokeEnabled = a.getBoolean(2, false);
			
			a.recycle();
		} else {
			shape = 0;
			cornerRadius = 0;
			strokeWidth = 0;
			strokeColor = Color.GRAY;
			strokeEnabled = false;
		}
		
		setShape(shape, cornerRadius);
		setStroke(strokeEnabled, strokeWidth, strokeColor);
	}

	private void drawableMayChanged() {
		Drawable drawable = getDrawable();
		
		// When the current drawable is a new one that is not already a wrapper, it is wrapped.
		// Calling super.setImageDrawable installs the wrapper without running this class's
		// override again.
		if (mDrawable != drawable) {
			if (null == drawable) {
				mDrawable = null;
			} else if (!(drawable instanceof BitmapShapeDrawable)) {
				mDrawable = new BitmapShapeDrawable(drawable, mShape);
				super.setImageDrawable(mDrawable);
			}
		}
	}
	
	/**
	 * Refreshes paint and path from the stroke fields. Before layout the width and height are 0,
	 * so it returns without a path, and onSizeChanged calls it again once a size exists.
	 */
	private void updateStroke() {
		if (mStrokeEnabled) {
			if (null == mStrokePaint) {
				mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				mStrokePaint.setStyle(Paint.Style.STROKE);
			}
			
			mStrokePaint.setStrokeWidth(mStrokeWidth);
			mStrokePaint.setColor(mStrokeColor);
			
			if (null == mStrokePath) {
				mStrokePath = new Path();
			}
			
			int width = getWidth();
			int height = getHeight();
			
			if (width <= 0 || height <= 0) return;
			
			// The path is inset by half the stroke width so the whole line stays inside the
			// padding, e.g. a 100 px wide view with no padding and a 4 px stroke gets an oval
			// spanning x 2 to 98.
			float halfStrokeWidth = mStrokeWidth / 2F;
			int paddingLeft = getPaddingLeft();
			int paddingTop = getPaddingTop();
			int paddingRight = getPaddingRight();
			int paddingBottom = getPaddingBottom();
			
			if (mShapeType == SHAPE_ROUND) {
				mStrokePath.reset();
				mStrokePath.addOval(new RectF(paddingLeft + halfStrokeWidth, paddingTop + halfStrokeWidth,
						width - paddingRight - halfStrokeWidth, height - paddingBottom - halfStrokeWidth), Direction.CW);
			} else if (mShapeType == SHAPE_ROUND_RECT) {
				mStrokePath.reset();
				mStrokePath.addRoundRect(new RectF(paddingLeft + halfStrokeWidth, paddingTop + halfStrokeWidth,
						width - paddingRight - halfStrokeWidth, height - paddingBottom - halfStrokeWidth),
						mCornerRadius, mCornerRadius, Direction.CW);
			}
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Drawn after super.onDraw so the outline sits over the image, and only when a path has
		// been built and the width is positive.
		if (mStrokeEnabled) {
			if (null != mStrokePath && mStrokeWidth > 0) {
				canvas.drawPath(mStrokePath, mStrokePaint);
			}
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		updateStroke();
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		
		drawableMayChanged();
	}
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		
		drawableMayChanged();
	}
	
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		
		drawableMayChanged();
	}
	
	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		
		drawableMayChanged();
	}

	public void setShape(int shape, int cornerRadius) {
		if (shape == SHAPE_ROUND) {
			// Draws an oval matching the aspect of the content area, centred in the drawable's
			// bounds. Example: content 200x100 and bounds 100x100 give 200*100 > 100*100, so
			// padding = (100 - 100*100/200) * 0.5 = 25, and the oval spans y 25 to 75 across the
			// full width, inset by half the stroke when it is enabled.
			mShape = new OvalShape() {

				@Override
				public void draw(Canvas canvas, Paint paint) {
					int innerWidth = O2OShapeImageView.this.getWidth() - O2OShapeImageView.this.getPaddingLeft()
							- O2OShapeImageView.this.getPaddingRight();
					int innerHeight = O2OShapeImageView.this.getHeight() - O2OShapeImageView.this.getPaddingTop()
							- O2OShapeImageView.this.getPaddingBottom();
					float rectWidth = rect().width();
					float rectHeight = rect().height();
					
					float strokeWidth = mStrokeEnabled ? mStrokeWidth / 2f : 0; 
					RectF ovalRect = new RectF();
					
					if (innerWidth * rectHeight > innerHeight * rectWidth) {
						float padding = (rectHeight - innerHeight * rectWidth / innerWidth) * 0.5f;
						ovalRect.set(strokeWidth, padding + strokeWidth,
								rectWidth - strokeWidth, rectHeight - padding - strokeWidth);
					} else {
						float padding = (rectWidth - innerWidth * rectHeight / innerHeight) * 0.5f;
						ovalRect.set(padding + strokeWidth, strokeWidth,
								rectWidth - padding - strokeWidth, rectHeight - strokeWidth);
					}
					
					canvas.drawOval(ovalRect, paint);
				}
				
			};
		} else if (shape == SHAPE_ROUND_RECT) {
			// All eight radii (an x and a y for each corner) are equal, and there is no inner
			// cut-out.
			mShape = new RoundRectShape(new float[] {cornerRadius, cornerRadius, cornerRadius, cornerRadius,
					cornerRadius, cornerRadius, cornerRadius, cornerRadius}, null, null);
		}

		mShapeType = shape;
		mCornerRadius = cornerRadius;
		
		// An already installed wrapper takes the new shape at once; otherwise the next wrap uses
		// it.
		if (null != mDrawable) mDrawable.setShape(mShape);
	}
	
	public void setStroke(boolean enabled, int width, int color) {
		mStrokeEnabled = enabled;
		mStrokeWidth = width;
		mStrokeColor = color;
		
		updateStroke();
	}

	/**
	 * A ShapeDrawable which fills the area of its Shape with the bitmap or color
	 * of the given drawable.
	 */
	static class BitmapShapeDrawable extends ShapeDrawable {
		/**
		 * Copies the original's intrinsic size so the ImageView scales the wrapper as it would the
		 * original image.
		 */
		BitmapShapeDrawable(Drawable drawable, Shape shape) {
			super(shape);
			
			// clear the default padding on older platforms
			if (VERSION.SDK_INT <= 16) {
				setPadding(new Rect(0, 0, 0, 0));
			}
			
			this.setIntrinsicWidth(drawable.getIntrinsicWidth());
			this.setIntrinsicHeight(drawable.getIntrinsicHeight());
			
			if (drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (null != bitmap) {
					// A CLAMP bitmap shader fills the shape with the bitmap's pixels. A color
					// drawable gives a solid fill instead, and any other drawable type keeps the
					// ShapeDrawable paint's default.
					getPaint().setShader(new BitmapShader(bitmap, TileMode.CLAMP, TileMode.CLAMP));
				}
			} else if (drawable instanceof ColorDrawable) {
				getPaint().setColor(((ColorDrawable)drawable).getColor());
			}
		}
	}
}
