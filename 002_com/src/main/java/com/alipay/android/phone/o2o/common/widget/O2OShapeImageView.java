/*
 * An image view that draws its content as an oval or a rounded rectangle, with an optional border.
 * Each setImage override lets the superclass install the drawable, then swaps in a ShapeDrawable
 * whose paint takes a BitmapShader over the bitmap, or the color of a ColorDrawable. The Shape
 * classes built in setShape read cornerRadius, strokeEnabled, strokeWidth and strokePaint from the
 * view at draw time. The constructor reads the styled attributes, then calls setShape and then
 * setStroke.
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
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;

import com.alipay.android.phone.o2o.o2ocommon.R;
import com.alipay.mobile.commonui.widget.APImageView;

public class O2OShapeImageView extends APImageView {
	
	/**
	 * The definition of circle
	 */
	public static final int SHAPE_ROUND = 0;
	
	/**
	 * The definition of rectangle
	 */
	public static final int SHAPE_ROUND_RECT = 1;
	
	private Shape shape;
	private BitmapShapeDrawable shapeDrawable;
	/**
	 * Radius in pixels at the view's full width. It is scaled at draw time by the drawn width over
	 * the view width.
	 */
	int cornerRadius;
	
	boolean strokeEnabled;
	int strokeWidth;
	private int strokeColor;
	/**
	 * Created the first time a stroke is enabled and kept afterwards. The shapes use it only while
	 * strokeEnabled is true.
	 */
	Paint strokePaint;

	public O2OShapeImageView(Context context) {
		this(context, null, 0);
	}
	
	public O2OShapeImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public O2OShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		int shapeType = SHAPE_ROUND;
		int cornerRadius = 0;
		boolean strokeEnabled = false;
		int strokeWidth = 0;
		int strokeColor = Color.GRAY;
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.O2OShapeImageView, defStyle, 0);
		if (typedArray != null) {
			// Indexes 0 to 4 follow the styleable order. The defaults match the locals above, so a
			// missing attribute gives an oval with no radius, no border and a gray color.
			shapeType = typedArray.getInt(0, 0);
			cornerRadius = typedArray.getDimensionPixelSize(1, 0);
			strokeEnabled = typedArray.getBoolean(2, false);
			strokeWidth = typedArray.getDimensionPixelSize(3, 0);
			strokeColor = typedArray.getColor(4, Color.GRAY);
			typedArray.recycle();
		}
		setShape(shapeType, cornerRadius);
		setStroke(strokeEnabled, strokeWidth, strokeColor);
	}
	
	/**
	 * Wraps the current drawable in a BitmapShapeDrawable so it is drawn with the current shape.
	 */
	private void updateShapeDrawable() {
		Drawable drawable = getDrawable();
		// When the view already shows the wrapper, there is nothing to wrap again.
		if (shapeDrawable == drawable) {
			return;
		}
		if (drawable == null) {
			shapeDrawable = null;
		} else if (!(drawable instanceof BitmapShapeDrawable)) {
			shapeDrawable = new BitmapShapeDrawable(drawable, shape);
			// The super call installs the wrapper without going back through updateShapeDrawable.
			super.setImageDrawable(shapeDrawable);
		}
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		updateShapeDrawable();
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		updateShapeDrawable();
	}
	
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		updateShapeDrawable();
	}
	
	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		updateShapeDrawable();
	}
	
/**
 * @param shapeType：SHAPE_ROUND or SHAPE_ROUND_RECT
 * @param cornerRadius：Corner radius
 * */
	public void setShape(int shapeType, int cornerRadius) {
		// Any other shapeType keeps the previous shape.
		if (shapeType == SHAPE_ROUND) {
			shape = new OvalShape() {
				RectF rect = new RectF();

				@Override
				public void draw(Canvas canvas, Paint paint) {
					// Drawing is limited to where the clip bounds and the shape bounds overlap.
					rect.set(canvas.getClipBounds());
					rect.intersect(rect());
					if (strokeEnabled) {
						// The border width scales with the drawn width. For example, strokeWidth 4
						// on a view 200 wide, drawn 100 wide, gives a stroke of 2. The inset of
						// half that keeps the border inside the rect.
						int curStrokeWidth = (int) (strokeWidth * rect.width() / O2OShapeImageView.this.getWidth());
						strokePaint.setStrokeWidth(curStrokeWidth);
						rect.inset(curStrokeWidth / 2.0f, curStrokeWidth / 2.0f);
					}
					canvas.drawOval(rect, paint);
					if (strokeEnabled) {
						canvas.drawOval(rect, strokePaint);
					}
				}
			};
		} else if (shapeType == SHAPE_ROUND_RECT) {
			shape = new RectShape() {
				RectF rect = new RectF();
				Path path = new Path();

				@Override
				public void draw(Canvas canvas, Paint paint) {
					rect.set(canvas.getClipBounds());
					rect.intersect(rect());
					if (strokeEnabled) {
						int curStrokeWidth = (int) (strokeWidth * rect.width() / O2OShapeImageView.this.getWidth());
						strokePaint.setStrokeWidth(curStrokeWidth);
						rect.inset(curStrokeWidth / 2.0f, curStrokeWidth / 2.0f);
					}
					// For example, cornerRadius 20 on a view 200 wide, drawn 100 wide, gives a
					// radius of 10 after the inset.
					int scaledCornerRadius = (int) (O2OShapeImageView.this.cornerRadius * rect.width() / O2OShapeImageView.this.getWidth());
					path.reset();
					path.addRoundRect(rect, scaledCornerRadius, scaledCornerRadius, Path.Direction.CW);
					canvas.drawPath(path, paint);
					if (strokeEnabled) {
						canvas.drawPath(path, strokePaint);
					}
				}
			};
		}
		// The shapes read this field when they draw, so setting it after building the shape still
		// applies.
		this.cornerRadius = cornerRadius;
		if (shapeDrawable != null) {
			// An existing wrapper takes the new shape, so the current image changes outline
			// without being wrapped again.
			shapeDrawable.setShape(shape);
		}
	}
	
	/**
	 * Used to set the border
	 * @param strokeEnabled : Whether set borders
	 * @param strokeWidth   : border width
	 * @param strokeColor   : Border color
	 */
	public void setStroke(boolean strokeEnabled, int strokeWidth, int strokeColor) {
		this.strokeEnabled = strokeEnabled;
		this.strokeWidth = strokeWidth;
		this.strokeColor = strokeColor;
		// When disabled, strokePaint is left as it is but not used for drawing.
		if (this.strokeEnabled) {
			if (strokePaint == null) {
				strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				strokePaint.setStyle(Paint.Style.STROKE);
			}
			strokePaint.setColor(this.strokeColor);
		}
	}

	static class BitmapShapeDrawable extends ShapeDrawable{
		BitmapShapeDrawable(Drawable original, Shape shape){
			super(shape);
			// On API 16 and lower, the padding is set to zero explicitly.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
				setPadding(new Rect(0,0,0,0));
			}
			// The intrinsic size comes from the wrapped drawable, so the view measures the same as
			// it would for the original image.
			setIntrinsicWidth(original.getIntrinsicWidth());
			setIntrinsicHeight(original.getIntrinsicHeight());
			if (original instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable)original).getBitmap();
				if(bitmap != null){
					// CLAMP repeats the edge pixels wherever the shape reaches past the bitmap.
					getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
				}
			} else if (original instanceof ColorDrawable) {
				// Drawables that are neither bitmaps nor colors pass on only their size, and the
				// paint keeps its default settings.
				getPaint().setColor(((ColorDrawable)original).getColor());
			}
		}
	}

}
