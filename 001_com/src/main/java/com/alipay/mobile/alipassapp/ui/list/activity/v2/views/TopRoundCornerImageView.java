/*
 * Draws an image with its top two corners rounded and an optional overlay drawable on top. On the
 * first layout with a nonzero size, it paints a white mask bitmap shaped like the view with
 * rounded top corners. Each draw then renders the image and overlay into an offscreen layer and
 * combines it with the mask using DST_IN, so only pixels under the mask remain. Until the mask
 * exists, the image draws without rounding.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.R;

public class TopRoundCornerImageView extends FitTopImageView {

    /**
     * Selects the overlay that onDraw paints: CARD, COLOR_CARD, or none for any other value.
     */
    private int maskType = CardMaskType.NONE;

    public TopRoundCornerImageView(Context context) {
        this(context, null);
        // Never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public TopRoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

        cornerRadius = getResources().getDimension(R.dimen.di_top_rounded_image_view_radius);
        // Each corner arc is inscribed in a square one diameter wide.
        cornerDiameter = 2.0f * cornerRadius;

        topMask = getResources().getDrawable(R.drawable.ic_card_mask);
        colorMask = getResources().getDrawable(R.drawable.ic_color_card_mask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = 0;
        if (maskBitmap != null) {
            // The offscreen layer stops DST_IN from clearing pixels already drawn beneath this
            // view; restoreToCount later blends the clipped layer back.
            saveCount = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        }

        super.onDraw(canvas);

        switch (maskType) {
            case CardMaskType.CARD:
                topMask.draw(canvas);
                break;
            case CardMaskType.COLOR_CARD:
                colorMask.draw(canvas);
                break;
        }

        if (maskBitmap != null) {
            // DST_IN keeps the layer's pixels only where the mask is opaque, so corners outside
            // the arcs turn transparent. The mode is cleared afterwards so the shared paint draws
            // normally next time.
            paint.setXfermode(xfermode);
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
            paint.setXfermode(null);

            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask with rounded top corners is built once, as soon as the view has a size
        do {
            // Once built, the bitmap is kept, so later layouts at a different size reuse the first
            // size's mask and overlay bounds.
            if (maskBitmap != null) {
                return;
            }
            final int width = getMeasuredWidth();
            final int height = getMeasuredHeight();
            if (width <= 0 || height <= 0) {
                return;
            }

            maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            topMask.setBounds(0, 0, width, height);
            colorMask.setBounds(0, 0, width, height);

            final Canvas canvas = new Canvas(maskBitmap);
            Path path = new Path();
            // Example: width 300 and radius 8 give corner squares spanning 0..16 and 284..300
            // along the top. The arcs sweep 90 degrees from 180 (left edge to top) and from 270
            // (top to right edge).
            RectF topLeft = new RectF(0.0f, 0.0f, cornerDiameter, cornerDiameter);
            RectF topRight = new RectF(width - cornerDiameter, 0.0f, width, cornerDiameter);
            path.moveTo(0.0f, cornerRadius);
            path.arcTo(topLeft, 180.0f, 90.0f);
            path.lineTo(width - cornerRadius, 0.0f);
            path.arcTo(topRight, 270.0f, 90.0f);
            path.lineTo(width, height);
            path.lineTo(0.0f, height);
            path.lineTo(0.0f, cornerRadius);
            canvas.drawPath(path, paint);
        } while (false);
    }

    public void setMaskType(int maskType) {
        // Redraws only when the type actually changes.
        if (this.maskType != maskType) {
            this.maskType = maskType;
            invalidate();
        }
    }

    private Paint paint;
    private Xfermode xfermode;
    private float cornerRadius;
    private float cornerDiameter;
    private Bitmap maskBitmap;
    private Drawable topMask;
    private Drawable colorMask;
}
