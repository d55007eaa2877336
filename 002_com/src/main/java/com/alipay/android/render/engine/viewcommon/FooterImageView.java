/*
 * Image view whose height follows the image's width-to-height ratio. The ratio sits in one static
 * field shared by every instance and is persisted through DiskCacheUtil. The first construction
 * that finds no ratio loads the cached one, so a footer can be sized before its image arrives.
 * Each setImage call recomputes the ratio from a bitmap drawable; a new value is logged, stored,
 * saved to disk and followed by requestLayout, and onMeasure then forces the height to the width
 * divided by the ratio.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.render.engine.service.DiskCacheUtil;
import com.alipay.android.render.engine.utils.LoggerUtils;

public class FooterImageView extends ImageView {
    public static final String TAG_FOOTER_DISPLAY = "FooterDisplay";
    /**
     * Zero or less means unknown, and onMeasure then falls back to the parent's specs.
     */
    private static float aspectRatio = 0;

    public FooterImageView(Context context) {
        this(context, null);
    }

    public FooterImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FooterImageView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (aspectRatio <= 0) {
            aspectRatio = DiskCacheUtil.getFooterRatio();
        }
        setScaleType(ImageView.ScaleType.FIT_XY);
    }

    /**
     * Non-bitmap drawables and null bitmaps leave the ratio unchanged.
     */
    private void updateAspectRatio() {
        Drawable drawable = getDrawable();
        if ((drawable instanceof BitmapDrawable)) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null) {
                // width / height, rounded to two decimals
                float f = (float) (Math.round((float) bitmap.getWidth() / bitmap.getHeight() * 100.0F) * 0.01);
                if (f != aspectRatio) {
                    LoggerUtils.logDebug(TAG_FOOTER_DISPLAY, "Ratio different,from:"
                            + aspectRatio + "to:" + f);
                    aspectRatio = f;
                    requestLayout();
                    DiskCacheUtil.setFooterRatio(f);
                    return;
                }
                LoggerUtils.logDebug(TAG_FOOTER_DISPLAY, "Ratio same,do nothing.");
                return;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 with ratio 3.09 gives an exact height of (int) 349.5, which is 349
        // pixels.
        if ((aspectRatio > 0) && (width > 0)) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) (width / aspectRatio), MeasureSpec.EXACTLY));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        updateAspectRatio();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateAspectRatio();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateAspectRatio();
    }
}
