/*
 * Draws its bitmap as a rectangle, a circle or a rounded rectangle, optionally over a solid border
 * in a chosen colour. The constructor sets the style values from XML attributes or code defaults,
 * and onDraw reads them on every pass. onDraw scales the bitmap into the view through a shader and
 * fills the chosen shape with it. A drawable that is not a BitmapDrawable falls back to the normal
 * ImageView drawing.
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
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.android.phone.discovery.o2ohome.R;

/**
 * 支持圆形／圆角／方形以及带边框的Drawable
 */
public class O2oHomeCircleImageView extends ImageView {

    /**
     * These hold the border colour, the border width and corner radius in pixels, and the shape,
     * which is one of the TYPE_ constants.
     */
    private int strokeBackgroundColor;
    private int strokeWidth;
    private int roundRadius;
    private int type;

    public static final int TYPE_RECT = 0;
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_ROUND = 2;
    private boolean showStroke = false;


    public O2oHomeCircleImageView(Context context) {
        this(context, null);
    }

    public O2oHomeCircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public O2oHomeCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        strokeBackgroundColor = Color.WHITE;
        strokeWidth = 5;
        roundRadius = 5;
        type = TYPE_RECT;

        if (attrs != null) {
            TypedArray typedArray = context
                    .obtainStyledAttributes(attrs, R.styleable.O2oHomeCircleImageView);
            // Index 0 is the stroke flag, 1 the stroke width, 2 its colour, 3 the corner radius
            // and 4 the shape. A missing attribute keeps the default set above, so a missing width
            // or radius stays at 5 pixels.
            showStroke = typedArray.getBoolean(0, showStroke);
            strokeBackgroundColor = typedArray
                    .getColor(2, strokeBackgroundColor);
            strokeWidth = typedArray
                    .getDimensionPixelSize(1,
                            strokeWidth);
            roundRadius = typedArray.getDimensionPixelSize(3, roundRadius);
            type = typedArray.getInteger(4, type);
            typedArray.recycle();
        } else {
            // Without attributes, the defaults are scaled by screen density; for example, 5 at
            // density 3.0 becomes 15 pixels for both width and radius.
            float density = context.getResources().getDisplayMetrics().density;
            strokeWidth = (int) (strokeWidth * density);
            roundRadius = (int) (roundRadius * density);
        }

    }


    /**
     * The border is a filled shape drawn under the image rather than a stroked outline, so FILL
     * style is used.
     */
    private void setStrokePaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(strokeBackgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // With no drawable, or one that is not a BitmapDrawable, the plain ImageView drawing runs
        // instead of the shader path.
        if (!(getDrawable() instanceof BitmapDrawable)) {
            super.onDraw(canvas);
            return;
        }
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        if (drawable == null) {
            super.onDraw(canvas);
            return;
        }
        Bitmap bitmap = drawable.getBitmap();
        float dstWidth = getWidth();
        float dstHeight = getHeight();
        RectF src = new RectF(0, 0, dstWidth, dstHeight);
        RectF dst = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // The bitmap bounds are fitted into the view bounds, keeping the aspect ratio and centring
        // the result. For example, a 400x400 bitmap in a 200x100 view scales by 0.25 to 100x100,
        // with a 50 px horizontal offset.
        Matrix matrix = new Matrix();
        matrix.setRectToRect(dst, src, Matrix.ScaleToFit.CENTER);
        // CLAMP repeats the edge pixels wherever the shape reaches past the scaled bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);

        canvas.setDrawFilter(
                new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        // A type other than the three constants draws nothing.
        switch (type) {
            case TYPE_RECT:

                if (showStroke) {
                    Paint strokePaint = new Paint();
                    setStrokePaint(strokePaint);
                    // With a border, the whole view is filled in the border colour first. The
                    // image is then drawn over it, inset by strokeWidth on each side, which leaves
                    // a band of that width.
                    RectF roundRect = new RectF(strokeWidth, strokeWidth, dstWidth - strokeWidth, dstHeight - strokeWidth);
                    canvas.drawRect(src, strokePaint);
                    canvas.drawRect(roundRect, paint);
                }else{
                    canvas.drawRect(src, paint);
                }

                break;
            case TYPE_CIRCLE:
                float radius;
                // The radius is half the shorter side and the circle is centred at (radius,
                // radius). In a 200x100 view, that puts a circle of radius 50 at (50,50), against
                // the left edge.
                if (dstWidth < dstHeight) {
                    radius = dstWidth / 2;
                } else {
                    radius = dstHeight / 2;
                }

                if (showStroke) {
                    Paint strokePaint = new Paint();
                    setStrokePaint(strokePaint);
                    canvas.drawCircle(radius, radius, radius, strokePaint);
                    // The image circle has a radius strokeWidth smaller, leaving a ring of border
                    // colour around it.
                    canvas.drawCircle(radius, radius, radius - strokeWidth, paint);

                }else{
                    canvas.drawCircle(radius, radius, radius, paint);
                }

                break;
            case TYPE_ROUND:


                if (showStroke) {
                    Paint strokePaint = new Paint();
                    setStrokePaint(strokePaint);
                    // As with the rectangle, the border shape fills the view and the image shape
                    // is inset by strokeWidth. Both use roundRadius for their corners.
                    RectF roundRect = new RectF(strokeWidth, strokeWidth, dstWidth - strokeWidth, dstHeight - strokeWidth);
                    canvas.drawRoundRect(src, roundRadius, roundRadius, strokePaint);
                    canvas.drawRoundRect(roundRect, roundRadius, roundRadius, paint);
                }else{
                    canvas.drawRoundRect(src, roundRadius, roundRadius, paint);
                }

                break;
        }
    }


    public int getStrokeBackgroundColor() {
        return strokeBackgroundColor;
    }

    /**
     * Setters only store the value, which is used the next time onDraw runs.
     */
    public void setStrokeBackgroundColor(int backColor) {
        this.strokeBackgroundColor = backColor;
    }


    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }


    public int getmRoundRadius() {
        return roundRadius;
    }

    public void setmRoundRadius(int mRoundRadius) {
        this.roundRadius = mRoundRadius;
    }

    public int getmType() {
        return type;
    }

    public void setmType(int mType) {
        this.type = mType;
    }


    public boolean isShowStroke() {
        return showStroke;
    }

    public void setIsShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
    }
}
