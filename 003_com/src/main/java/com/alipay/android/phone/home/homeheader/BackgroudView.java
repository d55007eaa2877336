/*
 * A view that draws an optional bitmap scaled to its full width and pinned to its bottom edge, and
 * falls back to a plain colour when the image is cleared. setBackgroundImage swaps the source and
 * marks the scaled copy stale. onDraw rebuilds that copy only after the image or the view size has
 * changed.
 */
package com.alipay.android.phone.home.homeheader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BackgroudView extends View {

    private static String TAG = "AdvertisementNotifier";
    private Paint paint;
    /**
     * The bitmap as given; scaledBitmap holds the width-fitted copy that is cached for drawing.
     */
    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;
    /**
     * Set by a new image or a size change, so that the next draw rebuilds the scaled copy.
     */
    private boolean needsRescale;

    public BackgroudView(Context context) {
        super(context);
    }

    public BackgroudView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BackgroudView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        LoggerFactory.getTraceLogger().info(TAG, "onDraw");
        if (this.sourceBitmap != null) {
            LoggerFactory.getTraceLogger().info(TAG, "onDraw !=null");
            canvas.save();
            float width = getWidth();
            float height = getHeight();
            // Scale the image to the view's width and keep it aligned to the bottom edge
            if (this.scaledBitmap == null || this.needsRescale) {
                this.needsRescale = false;
                Matrix matrix = new Matrix();
                // Both axes use the same factor, so the aspect ratio holds: a 750x400 image in a
                // 1080-wide view scales by 1.44 to 1080x576.
                float width2 = width / this.sourceBitmap.getWidth();
                matrix.postScale(width2, width2);
                this.scaledBitmap = Bitmap.createBitmap(this.sourceBitmap, 0, 0, this.sourceBitmap.getWidth(), this.sourceBitmap.getHeight(), matrix, true);
            }
            if (this.scaledBitmap != null) {
                // The top edge sits at the view height minus the image height, so a 576-high image
                // in a 500-high view starts at -76 and its top is cropped.
                canvas.drawBitmap(this.scaledBitmap, 0.0f, height - this.scaledBitmap.getHeight(), this.paint);
            }
            canvas.restore();
        }
        super.onDraw(canvas);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.needsRescale = true;
    }

    /**
     * Can be called from any thread, since the redraw goes through postInvalidate. A non-null
     * drawable must be a BitmapDrawable because it is cast. Null clears the image and sets the
     * default colour.
     */
    public void setBackgroundImage(Drawable drawable) {
        this.needsRescale = true;
        if (null == drawable) {
            this.sourceBitmap = null;
            LoggerFactory.getTraceLogger().info(TAG, "null == img");
            setBackgroundColor(Color.parseColor("#1b82d2"));
        } else {
            this.sourceBitmap = ((BitmapDrawable) drawable).getBitmap();
            if (this.paint == null) {
                this.paint = new Paint();
            }
        }
        postInvalidate();
    }
}
