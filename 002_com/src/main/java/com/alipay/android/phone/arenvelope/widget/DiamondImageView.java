/*
 * ImageView that clips its picture to a diamond whose corners touch the midpoints of the four view
 * edges. After layout, createMask paints an opaque white diamond into an offscreen bitmap once.
 * onDraw opens a layer, can fill the diamond with a background color, lets ImageView draw the
 * image, and then blends the mask with DST_IN so only pixels inside the diamond stay. It draws a
 * border stroke last, after the layer is restored.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alipay.mobile.common.utils.DensityUtil;

public class DiamondImageView extends ImageView {

    /**
     * Anti-aliased white paint that draws the mask; it holds the DST_IN mode only while the mask
     * is drawn.
     */
    private Paint mPaint;
    /**
     * Created only while null, so later size changes keep the first mask's size.
     */
    private Bitmap mRectMask;
    private Path mStrokePath;
    /**
     * Used by both the background fill and the border pass; onDraw resets its style and color
     * before each use.
     */
    private Paint mStrokePaint;
    private Xfermode mXfermode;
    /**
     * Controls both the background fill under the image and the border drawn over it.
     */
    private boolean showBorder = true;
    private int borderColor;
    private int bgColor;

    public DiamondImageView(Context context) {
        this(context, null);
    }

    public DiamondImageView(Context context,
                            AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiamondImageView(Context context,
                            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mStrokePath = new Path();
        // Flag 1 is Paint.ANTI_ALIAS_FLAG and -1 is opaque white, which keeps the mask diamond
        // fully opaque.
        this.mPaint = new Paint(1);
        this.mPaint.setColor(-1);
        this.mStrokePaint = new Paint(1);
        this.mStrokePaint.setColor(-1);
        this.borderColor = Color.parseColor("#EECC90");
        this.bgColor = Color.parseColor("#E9193F");
        this.mStrokePaint.setColor(this.borderColor);
        this.mStrokePaint.setStyle(Paint.Style.STROKE);
        // The border is 1dp, converted to pixels for the current screen density.
        this.mStrokePaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1.0F));
        // DST_IN keeps what is already drawn only where the source is opaque, so the white diamond
        // works as a stencil.
        this.mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    private void createMask() {
        if (this.mRectMask == null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Before measurement the size is 0 and no mask is built; the next layout pass tries
            // again.
            if ((width > 0) && (height > 0)) {
                this.mRectMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(this.mRectMask);
                Path path = new Path();
                // Integer division rounds down, e.g. a width of 101 puts the top corner at x 50.
                path.moveTo(0.0F, height / 2);
                path.lineTo(width / 2, 0.0F);
                path.lineTo(width, height / 2);
                path.lineTo(width / 2, height);
                path.lineTo(0.0F, height / 2);
                canvas.drawPath(path, this.mPaint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = 0;
        if (this.mRectMask != null) {
            int canvasWidth = canvas.getWidth();
            int canvasHeight = canvas.getHeight();
            // The offscreen layer limits the DST_IN blend to this view's own drawing; without it
            // the mask would also clear pixels already on the canvas beneath.
            saveCount = canvas.saveLayer(0.0F, 0.0F, canvasWidth, canvasHeight, null,
                    Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }
        int width = getWidth();
        int height = getHeight();
        // The fill is drawn before the image and inside the layer, so it sits under the picture
        // and is clipped by the mask as well.
        if (this.showBorder) {
            this.mStrokePath.reset();
            this.mStrokePaint.setColor(this.bgColor);
            this.mStrokePaint.setStyle(Paint.Style.FILL);
            this.mStrokePath.moveTo(0.0F, height / 2);
            this.mStrokePath.lineTo(width / 2, 0.0F);
            this.mStrokePath.lineTo(width, height / 2);
            this.mStrokePath.lineTo(width / 2, height);
            this.mStrokePath.lineTo(0.0F, height / 2);
            canvas.drawPath(this.mStrokePath, this.mStrokePaint);
        }
        super.onDraw(canvas);
        if (this.mRectMask != null) {
            // The mode is set only for this draw and then cleared, so the paint carries no blend
            // mode into the next frame.
            this.mPaint.setXfermode(this.mXfermode);
            canvas.drawBitmap(this.mRectMask, 0.0F, 0.0F, this.mPaint);
            this.mPaint.setXfermode(null);
            // Restoring merges the masked layer back onto the view's canvas.
            canvas.restoreToCount(saveCount);
        }
        // Drawn after the layer is restored, so the border is not affected by the mask and lies on
        // top of the clipped image.
        if (this.showBorder) {
            this.mStrokePath.reset();
            this.mStrokePaint.setStyle(Paint.Style.STROKE);
            this.mStrokePaint.setColor(this.borderColor);
            this.mStrokePath.moveTo(0.0F, height / 2);
            this.mStrokePath.lineTo(width / 2, 0.0F);
            this.mStrokePath.lineTo(width, height / 2);
            this.mStrokePath.lineTo(width / 2, height);
            this.mStrokePath.lineTo(0.0F, height / 2);
            canvas.drawPath(this.mStrokePath, this.mStrokePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The mask is built after layout because the measured size is only known then.
        createMask();
    }

    /**
     * Does not invalidate the view; the new value applies on the next draw.
     */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
