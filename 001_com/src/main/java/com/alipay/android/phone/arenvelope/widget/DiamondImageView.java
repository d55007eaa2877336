/*
 * Draws its image clipped to a diamond whose corners touch the midpoints of the view's four edges,
 * with an optional filled background and outline. onLayout builds a white diamond bitmap mask at
 * the measured size. onDraw paints the background and the image into an offscreen layer, erases
 * everything outside the diamond with a DST_IN blend of that mask, and restores the layer before
 * stroking the border on top. Masking runs only once a mask exists, so a draw before the first
 * layout, or at zero size, shows the unclipped image.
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

    private Bitmap mRectMask;
    private Xfermode mXfermode;
    private Paint mPaint;
    private Paint mStrokePaint;

    private Path mStrokePath ;

    private int borderColor;
    private int bgColor;

    /**
     * Controls both the background fill and the outline; the diamond mask still applies when it is
     * false.
     */
    private boolean showBorder = true;


    public DiamondImageView(Context context) {
        this(context, null);
    }

    public DiamondImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiamondImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);

        mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStrokePaint.setColor(Color.WHITE);

        borderColor = Color.parseColor("#EECC90");// 边框
        bgColor = Color.parseColor("#E9193F"); // 背景
        mStrokePaint.setColor(borderColor);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(DensityUtil.dip2px(getContext(),1F));

        mXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    /**
     * 创建菱形mask,尺寸不变时只需创建一次
     */
    private void createMask() {
        // The mask is built once per size and rebuilt when the measured width or height changes.
        if(mRectMask != null){
            if(mRectMask.getWidth() == getMeasuredWidth() && mRectMask.getHeight() == getMeasuredHeight()){
                return;
            }
            mRectMask = null;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // For a 100x60 view the corners are (0,30), (50,0), (100,30) and (50,60). Integer halving
        // drops the odd pixel, so a 101-wide view still puts its top corner at x=50. A zero width
        // or height leaves mRectMask null.
        if(width > 0 && height > 0){
            mRectMask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mRectMask);

            Path ovalPath = new Path();
            ovalPath.moveTo(0,height/2);
            ovalPath.lineTo(width/2,0);
            ovalPath.lineTo(width,height/2);
            ovalPath.lineTo(width/2,height);
            ovalPath.lineTo(0,height/2);
            canvas.drawPath(ovalPath,mPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        int sc = 0;
        if(mRectMask != null){//最后一步将所有的叠加起来
            // The layer isolates this view's own pixels, so the DST_IN step below erases only what
            // the background and image drew, not what is already behind the view.
            sc= canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(),
                    null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG |
                            Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        }
        int width = getWidth();
        int height = getHeight();


        // 底部背景
        if (showBorder) {
            mStrokePath.reset();
            // mStrokePaint serves both the fill and the outline, so its colour and style are set
            // again before each use.
            mStrokePaint.setColor(bgColor);
            mStrokePaint.setStyle(Paint.Style.FILL);
            mStrokePath.moveTo(0, height / 2);
            mStrokePath.lineTo(width / 2, 0);
            mStrokePath.lineTo(width, height / 2);
            mStrokePath.lineTo(width / 2, height);
            mStrokePath.lineTo(0, height / 2);
            canvas.drawPath(mStrokePath, mStrokePaint);
        }

        super.onDraw(canvas);

        if(mRectMask != null){
            // DST_IN keeps layer pixels only where the mask is opaque. The xfermode is cleared
            // afterwards because createMask draws with the same mPaint, and a leftover DST_IN
            // would paint nothing onto a fresh empty mask.
            mPaint.setXfermode(mXfermode);
            canvas.drawBitmap(mRectMask, 0, 0, mPaint);
            mPaint.setXfermode(null);
            canvas.restoreToCount(sc);
        }
        // The outline is drawn after the layer is restored, so the mask does not cut away the half
        // of the stroke that lies outside the diamond.
        if (showBorder) {
            //边框
            mStrokePath.reset();
            mStrokePaint.setStyle(Paint.Style.STROKE);
            mStrokePaint.setColor(borderColor);
            mStrokePath.moveTo(0, height / 2);
            mStrokePath.lineTo(width / 2, 0);
            mStrokePath.lineTo(width, height / 2);
            mStrokePath.lineTo(width / 2, height);
            mStrokePath.lineTo(0, height / 2);
            canvas.drawPath(mStrokePath, mStrokePaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        createMask();
    }


    /**
     * This only sets the flag and does not request a redraw, so the change appears on the next
     * draw.
     */
    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
    }
}
