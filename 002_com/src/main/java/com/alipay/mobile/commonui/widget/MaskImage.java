/*
 * Draws an image through an alpha mask that a subclass supplies, for shapes such as circles or
 * rounded corners. onDraw paints the drawable into an offscreen layer using the image matrix, then
 * draws the mask over it with DST_IN, so the image keeps only the alpha of the mask. The mask is
 * cached and rebuilt only when the view size changes or the bitmap has been recycled. When masking
 * is off, there is no drawable or any step throws, the plain ImageView drawing is used.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * 支持添加蒙版的图片（圆形、圆角等）
 *
 */
public abstract class MaskImage extends APImageView {
    /**
     * Static and shared. DST_IN keeps the pixels already drawn and multiplies their alpha by the
     * mask's alpha.
     */
    private static final Xfermode dstInXfermode = new PorterDuffXfermode(Mode.DST_IN);

    private Bitmap mask;
    private Paint maskPaint;
    private boolean needMask = true;

    /**
     * The size the cached mask was built for, compared on each draw.
     */
    private int oldWidth = 0;
    private int oldHeight = 0;

    public MaskImage(Context context) {
        super(context);
    }

    public MaskImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MaskImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedMask(boolean v) {
        this.needMask = v;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(!needMask){
            super.onDraw(canvas);
            return;
        }

        // get images drawable, if it's not set, skip masking
        Drawable image = getDrawable();
        if (null == image) {
            super.onDraw(canvas);
            return;
        }

        try{
            if (null == maskPaint) {
                maskPaint = new Paint();
                // Filtering is off and the mask is drawn at 0,0 at its own size, with no scaling.
                maskPaint.setFilterBitmap(false);
                maskPaint.setXfermode(dstInXfermode);
            }

            // get mask size depends on the view bounds
            int width = getWidth();
            int height = getHeight();

            // The offscreen layer confines DST_IN to the image drawn here. restoreToCount(sc) then
            // composites the masked result onto the canvas.
            final int sc = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

            // The image is drawn with its own matrix, then the previous transform is restored so
            // the mask lines up with view bounds.
            final int imageSc = canvas.save();
            canvas.translate(getPaddingLeft(), getPaddingTop());
            canvas.concat(getImageMatrix());
            image.draw(canvas);
            canvas.restoreToCount(imageSc);

            // For example, resizing from 100x100 to 120x120 calls createMask(120, 120) once, and
            // later draws at that size reuse it.
            if (null == mask || mask.isRecycled() || oldWidth != width || oldHeight != height) {
                // (re)create the mask for the current view size
                mask = createMask(width, height);
                oldHeight = height;
                oldWidth = width;
            }

            canvas.drawBitmap(mask, 0, 0, maskPaint);
            canvas.restoreToCount(sc);
        }catch (Exception exp){
            super.onDraw(canvas);
        }

    }

    /**
     * Subclasses return a bitmap of the given size whose alpha marks the visible area. It is
     * called during drawing.
     */
    public abstract Bitmap createMask(int width, int height);
}
