/*
 * An ImageView whose height is tied to its width and whose drawing is clipped to rounded corners.
 * onMeasure fixes the size, and onLayout builds a rounded-rect mask bitmap once and sizes the
 * overlay drawable. onDraw draws the image and overlay into a layer and then applies the mask with
 * DST_IN.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.mobile.alipassapp.R;

/**
 * RoundCorner Image，for Card Detail Head Picture
 * <p/>
 * <ul>
 *     <li>fixed aspect ratio</li>
 *     <li>round corner</li>
 * </ul>
 */
public class RoundCornerCardPic extends ImageView {
    private int cornerRadius;
    private Paint maskPaint;
    /**
     * Built on the first layout with a positive size and kept afterward; until then it is null and
     * no clipping happens.
     */
    private Bitmap maskBitmap;
    private Drawable maskDrawable;

    public RoundCornerCardPic(Context context) {
        this(context, null);
    }

    public RoundCornerCardPic(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerCardPic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //Since the outside area of maskBitmap would be transparent, paint draws the Pixel which intersect the bitmap
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(Color.WHITE);
        // DST_IN keeps drawn pixels only where the mask has alpha, so the color set here has no
        // effect.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        maskDrawable = getMaskDrawable();
        cornerRadius = (int)getResources().getDimension(R.dimen.di_card_cover_pic_corner_radius);
    }

    public Drawable getMaskDrawable() {
        return getResources().getDrawable(R.drawable.ic_card_cover_pic_mask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int sc = 0;
        // The layer is opened only when a mask exists; without the layer, DST_IN would also cut
        // into whatever lies behind this view.
        if (maskBitmap != null) {
            //A new layer must be created for maskPaint
            sc = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);
        }
        super.onDraw(canvas);
        if (maskDrawable != null) {
            // The overlay is drawn before the mask, so its corners are clipped too.
            maskDrawable.draw(canvas);
        }
        //draw mask
        if (maskBitmap != null) {
            canvas.drawBitmap(maskBitmap, 0f, 0f, maskPaint);
            //restore
            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        if (width > 0 && height > 0) {
            if (maskBitmap == null) {
                // ARGB_8888 gives the mask an alpha channel, so pixels outside the rounded rect
                // stay fully transparent.
                maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(maskBitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.GRAY);
                canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
            }
            if (maskDrawable != null) {
                maskDrawable.setBounds(0, 0, width, height);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is forced exactly and the height is derived from it; a width of 1000 gives a
        // height of 630.
        int widthMode = MeasureSpec.EXACTLY;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            int height = (int) (width * 0.63039213f); //fixed aspect ratio
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode), MeasureSpec.makeMeasureSpec(height, widthMode));
        } else {
            // A zero width falls back to the normal measure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
