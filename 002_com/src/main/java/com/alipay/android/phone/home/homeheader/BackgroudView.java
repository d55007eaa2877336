/*
 * Draws one bitmap over the view's background, scaled to the view's width and pinned to its bottom
 * edge. setBackgroundImage swaps the bitmap, marks the scaled copy stale, notifies an optional
 * listener and schedules a redraw. onDraw rebuilds the scaled copy only when it is stale. A null
 * image falls back to a solid default color.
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
    private static String TAG = AdvertisementNotifier.TAG;
    
    public BackgroudView(Context context) {
        super(context);
    }
    
    public BackgroudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BackgroudView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * scaledBitmap is the width-fitted copy, reused across draws until setBackgroundImage sets
     * dirty again.
     */
    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;
    private Paint paint;
    private boolean dirty;
    // Draws the image scaled to the view's width and aligned to its bottom edge.
    @Override
    protected void onDraw(Canvas canvas) {
        LoggerFactory.getTraceLogger().info(TAG, "onDraw");
        if (sourceBitmap != null) {
            LoggerFactory.getTraceLogger().info(TAG, "onDraw !=null");
            canvas.save();
            float viewW = this.getWidth();
            float viewH = this.getHeight();
            // A size change alone doesn't set dirty. Example: a 1080x600 view and a 540x400 bitmap
            // give scale 2.0 and a 1080x800 copy, drawn at y = 600 - 800 = -200, so its top 200
            // pixels fall outside the view.
            if (scaledBitmap == null || dirty) {
                dirty = false;
                float scale;
                scale = viewW/sourceBitmap.getWidth();
                Matrix scaleMatrix = new Matrix();  
                scaleMatrix.postScale(scale, scale);  
                scaledBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), scaleMatrix, true);  
            }
            if (scaledBitmap != null) {
                canvas.drawBitmap(scaledBitmap, 0, viewH - scaledBitmap.getHeight(), paint);
            }
            canvas.restore();
        } 
        super.onDraw(canvas);
    }
    
    private OnChangedListener changedListener;
    
    public interface OnChangedListener {
        void onChanged();
    }
    
    /**
     * The listener runs before the new bitmap is stored. A non-null image must be a
     * BitmapDrawable, or the cast throws. postInvalidate lets this be called off the main thread.
     */
    public void setBackgroundImage(Drawable img) {
        dirty = true;
        if (changedListener != null) {
            changedListener.onChanged();
        }
        if (null == img) {
            sourceBitmap = null;
            LoggerFactory.getTraceLogger().info(TAG, "null == img");
            this.setBackgroundColor(Color.parseColor("#1b82d2"));
        } else {
            sourceBitmap = ((BitmapDrawable)img).getBitmap();
            if (null == paint) {
                paint = new Paint();
            }
        }
        postInvalidate();
    }
    
    public void setChangedListener(OnChangedListener listener) {
        this.changedListener = listener;
    }
}
