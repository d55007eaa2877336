/*
 * Draws an image view's bitmap clipped to a rectangle, a circle or a rounded rectangle, optionally
 * framed by a solid border. Style values come from XML in init or from the setters, and onDraw
 * reads them on every draw. It builds a shader that scales the bitmap to fit centered and paints
 * the chosen shape with it, first filling the full shape in the border color when the border is
 * on. Drawables that are not BitmapDrawable fall through to the normal APImageView drawing.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.mobile.commonui.widget.APImageView;

/**
 * O2o首页支持圆弧的imageView
 *
 *
 */
public class O2oHomeCircleImageView extends APImageView {

    /**
     * Shape codes held in mType and matched in onDraw; setmType accepts any int, and a value other
     * than these three draws nothing for a bitmap drawable.
     */
    public static final int TYPE_RECT = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND = 2;

    /**
     * 是否显示描边，默认不显示
     */
    private boolean isShowStroke = false;

    /**
     * 描边背景颜色
     */
    private int strokeBackgroundColor = Color.WHITE;
    /**
     * 描边背景线条宽度
     */
    private int strokeWidth = 5;

    /**
     * 圆角的大小
     */
    private int mRoundRadius = 5;

    public int getmType() {
        return mType;
    }

    public void setmType(int mType) {
        this.mType = mType;
    }

    /**
     * 效果：0，矩形；1，圆形；2，圆角矩形
     */
    private int mType = TYPE_RECT;

    public O2oHomeCircleImageView(Context context) {
        this(context, null);
    }

    public O2oHomeCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public O2oHomeCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

	/**
	 * With attributes, the widths and radius come from getDimensionPixelSize and are already
	 * pixels, and an attribute left out keeps its field default of 5 as raw pixels. Without
	 * attributes, the defaults of 5 are treated as dp and multiplied by the density, e.g. 5 * 3.0
	 * = 15 px.
	 */
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs,
					R.styleable.O2oHomeCircleImageView);
			this.isShowStroke = typedArray.getBoolean(
					0,
					isShowStroke);
			this.strokeBackgroundColor = typedArray.getColor(
					2,
					strokeBackgroundColor);
			this.strokeWidth = typedArray.getDimensionPixelSize(
					1,
					strokeWidth);
			this.mRoundRadius = typedArray.getDimensionPixelSize(
					3, mRoundRadius);
			this.mType = typedArray.getInteger(4, mType);
			typedArray.recycle();
		} else {
			DisplayMetrics mDisplayMetrics = context.getResources().getDisplayMetrics();
			this.strokeWidth = (int) (strokeWidth * mDisplayMetrics.density);
			this.mRoundRadius = (int) (mRoundRadius * mDisplayMetrics.density);
		}
	}

    /**
     * Fill style, not stroke: the border comes from painting the whole shape in this color and
     * then the image shape inset on top of it.
     */
    private void setStrokePaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(strokeBackgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setIsShowStroke(boolean isShowStroke) {
        this.isShowStroke = isShowStroke;
    }

    public boolean isShowStroke() {
        return isShowStroke;
    }

    public void setStrokeBackgroundColor(int srokeBackgroundColor) {
        this.strokeBackgroundColor = srokeBackgroundColor;
    }

    public int getStrokeBackgroundColor() {
        return strokeBackgroundColor;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setmRoundRadius(int mRoundRadius) {
        this.mRoundRadius = mRoundRadius;
    }

    public int getmRoundRadius() {
        return mRoundRadius;
    }

    @Override protected void onDraw(Canvas canvas) {
        Drawable drawable = this.getDrawable();
        if (drawable != null && (drawable instanceof BitmapDrawable)) {
            // 将Drawable转化为Bitmap
            Bitmap data = ((BitmapDrawable) drawable).getBitmap();

            float w = getWidth();
            float h = getHeight();
            RectF rectF = new RectF(0, 0, w, h);
            RectF bitmapRect = new RectF(0, 0, data.getWidth(), data.getHeight());
            Matrix matrix = new Matrix();
            // CENTER keeps the bitmap's aspect ratio and centers it, so a 100x50 bitmap in a
            // 200x200 view is scaled by 2 to 200x100 and offset 50 px down.
            matrix.setRectToRect(bitmapRect, rectF, Matrix.ScaleToFit.CENTER);
            // CLAMP repeats the edge pixels outward, so any part of the shape beyond the fitted
            // bitmap shows stretched edge color.
            BitmapShader shader = new BitmapShader(data, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shader.setLocalMatrix(matrix);

            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            Paint paint = new Paint();
            paint.setAntiAlias(true);// 防走样
            paint.setShader(shader);
            switch (mType) {
                case TYPE_RECT:
                    // 绘制矩形，设置了图片填充
                    if (isShowStroke) {
                        Paint strokePaint = new Paint();
                        setStrokePaint(strokePaint);
                        // Inset by strokeWidth on each side, so the border-colored rect painted
                        // first stays visible as a frame strokeWidth wide.
                        RectF srcRect = new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
                        canvas.drawRect(rectF, strokePaint);
                        canvas.drawRect(srcRect, paint);
                    } else {
                        canvas.drawRect(rectF, paint);
                    }
                    break;
                case TYPE_CIRCLE:
                    // 绘制圆形
                    float radius;
                    // Radius is half the shorter side and the center is (radius, radius), so the
                    // circle touches the top and left edges; in a 200x100 view it sits at (50, 50)
                    // while the image stays centered over the whole view.
                    if (w < h) {
                        radius = w / 2;
                    } else {
                        radius = h / 2;
                    }
                    if (isShowStroke) {
                        Paint strokePaint = new Paint();
                        setStrokePaint(strokePaint);
                        canvas.drawCircle(radius, radius, radius, strokePaint);
                        // The inner circle shares the center and shrinks by strokeWidth, leaving a
                        // ring of that width in the border color.
                        canvas.drawCircle(radius, radius, radius - strokeWidth, paint);
                    } else {
                        canvas.drawCircle(radius, radius, radius, paint);
                    }
                    break;
                case TYPE_ROUND:
                    // 绘制圆角矩形
                    if (isShowStroke) {
                        Paint strokePaint = new Paint();
                        setStrokePaint(strokePaint);
                        RectF srcRect = new RectF(strokeWidth, strokeWidth, w - strokeWidth, h - strokeWidth);
                        // Both rounded rects use the same corner radius, so the border band is
                        // wider at the corners than along the straight sides.
                        canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, strokePaint);
                        canvas.drawRoundRect(srcRect, mRoundRadius, mRoundRadius, paint);
                    } else {
                        canvas.drawRoundRect(rectF, mRoundRadius, mRoundRadius, paint);
                    }
                    break;
            }
        } else {
            super.onDraw(canvas);
        }
    }
}
