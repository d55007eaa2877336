/*
 * Draws its bitmap center-cropped into a rectangle, circle or rounded rectangle, optionally inside
 * a filled border. onDraw scales the bitmap through a shader so it covers the whole view, then
 * draws the chosen shape with that shader. When showStroke is set, the shape is first filled at
 * full size with strokeBackgroundColor, and the bitmap is drawn over it inset by strokeWidth,
 * leaving a border. The constructor sets the defaults and scales them from dp to pixels once; the
 * setters store raw values that apply the next time the view draws.
 */
package com.alipay.asset.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APImageView;

public class UserAvatarImageView extends APImageView {
    public static final int TYPE_CIRCLE = 1;
    public static final int TYPE_RECT = 0;
    public static final int TYPE_ROUND = 2;
    private boolean showStroke;
    private int strokeBackgroundColor;
    private int strokeWidth;
    private int mRoundRadius;
    private int type;

    private void setupStrokePaint(Paint paint) {
        paint.setAntiAlias(true);
        paint.setColor(this.strokeBackgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }

    public UserAvatarImageView(Context context) {
        this(context, (AttributeSet) null);
    }

    public UserAvatarImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserAvatarImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.showStroke = false;
        // -1 is opaque white as an Android colour int.
        this.strokeBackgroundColor = -1;
        // Defaults are in dp, a 5 dp stroke and a 1 dp corner radius, converted by
        // applyDensityScale below.
        this.strokeWidth = 5;
        this.mRoundRadius = 1;
        this.type = TYPE_ROUND;
        applyDensityScale(context);
    }

    /**
     * Multiplies by the display density and truncates; e.g. density 3 turns the 5 dp stroke into
     * 15 px and the 1 dp radius into 3 px. It runs once, from the constructor.
     */
    private void applyDensityScale(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        this.strokeWidth = (int) (((float) this.strokeWidth) * density);
        this.mRoundRadius = (int) (((float) this.mRoundRadius) * density);
    }

    public int getStrokeBackgroundColor() {
        return this.strokeBackgroundColor;
    }

    public int getStrokeWidth() {
        return this.strokeWidth;
    }

    public int getmRoundRadius() {
        return this.mRoundRadius;
    }

    public int getmType() {
        return this.type;
    }

    public boolean isShowStroke() {
        return this.showStroke;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a drawable, the plain ImageView drawing is used. With one, the shape drawing
        // below replaces it, so the scale type does not apply.
        BitmapDrawable bd = (BitmapDrawable) getDrawable();
        if (bd != null) {
            Bitmap bitmap = bd.getBitmap();
            float mWidth = (float) getWidth();
            float mHeight = (float) getHeight();
            float originalWidth = (float) bitmap.getWidth();
            float originalHeight = (float) bitmap.getHeight();
            float translateX = 0.0f;
            float translateY = 0.0f;
            RectF mRect = new RectF(0.0f, 0.0f, mWidth, mHeight);
            new RectF(0.0f, 0.0f, (float) bitmap.getWidth(), (float) bitmap.getHeight());
            // The larger of the two ratios makes the bitmap cover the view on both axes; e.g. a
            // 200x100 bitmap in a 100x100 view gives max(0.5, 1) = 1.
            float maxScale = Math.max((((float) getWidth()) * 1.0f) / ((float) bitmap.getWidth()), (((float) getHeight()) * 1.0f) / ((float) bitmap.getHeight()));
            // center-crop: shift along the axis that overflows the view
            if (originalWidth * mHeight > mWidth * originalHeight) {
                // For that example 200*100 > 100*100, so translateX = (100 - 200) * 0.5 + 0.5 =
                // -49.5, which centres the overflow; the added 0.5 rounds the offset.
                translateX = ((mWidth - (originalWidth * maxScale)) * 0.5f) + 0.5f;
            } else {
                translateY = ((mHeight - (originalHeight * maxScale)) * 0.5f) + 0.5f;
            }
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setScale(maxScale, maxScale);
            shaderMatrix.postTranslate(translateX, translateY);
            // CLAMP repeats the edge pixels wherever the shape reaches past the scaled bitmap.
            BitmapShader mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            mBitmapShader.setLocalMatrix(shaderMatrix);
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
            Paint bitmapPaint = new Paint();
            bitmapPaint.setAntiAlias(true);
            bitmapPaint.setShader(mBitmapShader);
            switch (this.type) {
                case TYPE_RECT:
                    new StringBuilder("rect_mSideLength=>").append(mWidth - ((float) this.strokeWidth));
                    new StringBuilder("rect_strokeWidth=>").append(this.strokeWidth);
                    // The full rect is filled with the stroke colour, then the bitmap rect, inset
                    // by strokeWidth on every side, is drawn over it.
                    if (this.showStroke) {
                        Paint stroke = new Paint();
                        setupStrokePaint(stroke);
                        RectF rect_mRect = new RectF((float) this.strokeWidth, (float) this.strokeWidth, mWidth - ((float) this.strokeWidth), mHeight - ((float) this.strokeWidth));
                        canvas.drawRect(mRect, stroke);
                        canvas.drawRect(rect_mRect, bitmapPaint);
                        return;
                    }
                    canvas.drawRect(mRect, bitmapPaint);
                    return;
                case TYPE_CIRCLE:
                    float mRadius;
                    // The circle is centred in the view, where the bitmap is centred too.
                    if (mWidth < mHeight) {
                        mRadius = mWidth / 2.0f;
                    } else {
                        mRadius = mHeight / 2.0f;
                    }
                    if (this.showStroke) {
                        Paint stroke2 = new Paint();
                        setupStrokePaint(stroke2);
                        canvas.drawCircle(mWidth / 2.0f, mHeight / 2.0f, mRadius, stroke2);
                        // The bitmap circle's radius is reduced by strokeWidth, leaving a ring of
                        // stroke colour around the picture.
                        canvas.drawCircle(mWidth / 2.0f, mHeight / 2.0f, mRadius - ((float) this.strokeWidth), bitmapPaint);
                        return;
                    }
                    canvas.drawCircle(mWidth / 2.0f, mHeight / 2.0f, mRadius, bitmapPaint);
                    return;
                case TYPE_ROUND:
                    new StringBuilder("mRoundRect_mRoundRadius=>").append(this.mRoundRadius);
                    if (this.showStroke) {
                        Paint stroke3 = new Paint();
                        setupStrokePaint(stroke3);
                        RectF roundRectStroke_mRect = new RectF((float) this.strokeWidth, (float) this.strokeWidth, mWidth - ((float) this.strokeWidth), mHeight - ((float) this.strokeWidth));
                        // Both rounded rects use the same corner radius, so the inner shape is a
                        // smaller inset of the outer one.
                        canvas.drawRoundRect(mRect, (float) this.mRoundRadius, (float) this.mRoundRadius, stroke3);
                        canvas.drawRoundRect(roundRectStroke_mRect, (float) this.mRoundRadius, (float) this.mRoundRadius, bitmapPaint);
                        return;
                    }
                    canvas.drawRoundRect(mRect, (float) this.mRoundRadius, (float) this.mRoundRadius, bitmapPaint);
                    return;
                // Any other type value draws nothing.
                default:
                    return;
            }
        } else {
            super.onDraw(canvas);
        }
    }

    public void setIsShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
    }

    public void setStrokeBackgroundColor(int strokeBackgroundColor) {
        this.strokeBackgroundColor = strokeBackgroundColor;
    }

    /**
     * Stored as given in pixels, without the density scaling applied to the default.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setmRoundRadius(int mRoundRadius) {
        this.mRoundRadius = mRoundRadius;
    }

    /**
     * Expects one of the TYPE_ constants.
     */
    public void setmType(int type) {
        this.type = type;
    }
}
