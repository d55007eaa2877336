/*
 * Shows a bitmap behind the scan UI, scaled to keep its aspect ratio within a given box and
 * centered on a black background. fitBitmapToBounds sets the image and resizes the inner
 * ImageView; getBgImageBorderRect reports where that view sits in the container; clearBgImage
 * drops the bitmap and restores full-size layout. All three methods work on the single ImageView
 * created in the constructor.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class BgPreviewContainer extends RelativeLayout {
    private ImageView bgImageView;

    public BgPreviewContainer(Context context) {
        this(context, null);
    }

    public BgPreviewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The ImageView is added with RelativeLayout params here, so fitBitmapToBounds can later
        // cast getLayoutParams to RelativeLayout.LayoutParams and resize it.
        bgImageView = new ImageView(getContext());

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // FIT_XY stretches the bitmap to the view, so the aspect ratio is kept only because
        // fitBitmapToBounds sizes the view itself to that ratio.
        bgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        params.addRule(CENTER_IN_PARENT);
        addView(bgImageView, params);

        // Any area not covered by the scaled image, such as letterbox bars, shows this black
        // background.
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Reads the view's current position and size, so the result reflects the last completed layout
     * pass rather than params just set by fitBitmapToBounds.
     */
    public Rect getBgImageBorderRect() {
        if (bgImageView != null) {
            int left = (int) bgImageView.getX();
            int top = (int)bgImageView.getY();
            int right = left + bgImageView.getWidth();
            int bottom = top + bgImageView.getHeight();

            // Negative coordinates are clamped to 0, so an image shifted partly off the top or
            // left edge is reported starting at the edge.
            return new Rect(left>0?left:0, top>0?top:0, right>0?right:0, bottom>0?bottom:0);
        }
        return new Rect(0, 0, 0, 0);
    }

    public void clearBgImage() {
        if (bgImageView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            bgImageView.setLayoutParams(params);
            bgImageView.setImageBitmap(null);
        }


        // Resets this container's own margins as well as the image; this only affects params that
        // already exist when the container sits in a parent.
        RelativeLayout.LayoutParams pLayoutparam = (RelativeLayout.LayoutParams) getLayoutParams();
        if (pLayoutparam != null) {
            pLayoutparam.setMargins(0,0,0,0);
        }
    }

    /**
     * 按比例缩放背景图，使其适应给定的最大宽高
     *
     * @param bitmap 背景图
     * @param maxWdith 最大宽度，不一定是最后的呈现值
     * @param maxHeight 最大高度，不一定是最后的呈现值
     * @return 最终呈现的宽高，无法计算时为 null
     */
    public Point fitBitmapToBounds(Bitmap bitmap, int maxWdith, int maxHeight) {
        // The bitmap is set before the bounds check, so it is shown even when null is returned for
        // a non-positive width or height.
        bgImageView.setImageBitmap(bitmap);

        if (maxHeight <= 0 || maxWdith <= 0) {
            return null;
        }

        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();


        int bgWidth;
        int bgHeight;
        float scale;

        // Images at least as wide as they are tall first fill the width. For 1600x900 in a
        // 1080x1920 box: scale 0.675, height 607 fits, so the result is 1080x607.
        if (imgWidth >= imgHeight) {//横屏
            //宽度充满maxWdith，高度等比例缩放
            scale = maxWdith * 1.0f / imgWidth;
            bgHeight = (int) (scale * imgHeight);

            // Height overflowed, so fit the height instead. For 1600x900 in 1080x500: the first
            // height is 607 > 500, then scale 500/900 gives width 888, so the result is 888x500.
            if (bgHeight > maxHeight) {//如果等比例缩放之后高度超过了最大高度，则值高度充满maxHeight，宽度等比例缩放

                //宽度缩放
                scale = maxHeight * 1.0f / imgHeight;
                bgWidth = (int) (scale * imgWidth);

                //高度则等于maxHeight
                bgHeight = maxHeight;
            } else {
                bgWidth = maxWdith;
            }

        } else {//竖屏
            //高度充满最大可见高度
            scale = maxHeight * 1.0f / imgHeight;
            // Taller images first fill the height. For 900x1600 in 1080x1000: scale 0.625 gives
            // width 562, which fits, so the result is 562x1000.
            bgWidth = (int) (scale * imgWidth);

            if (bgWidth > maxWdith) {//如果等比例缩放之后，宽度超出了最大宽度，则宽度充满maxWidth，高度及宽度以等比例缩放的方式来缩放
                scale = maxWdith * 1.0f / imgWidth;
                bgHeight = (int) (scale * imgHeight);

                //重置宽度为最大宽度，即宽度充满屏幕
                bgWidth = maxWdith;
            } else {
                bgHeight = maxHeight;
            }
        }
        // The returned Point is the size actually applied to the view; it is null only if the view
        // has no layout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bgImageView.getLayoutParams();
        if (params != null) {
            params.height = bgHeight;
            params.width = bgWidth;
            params.addRule(CENTER_IN_PARENT);
            bgImageView.setLayoutParams(params);
            return new Point(bgWidth, bgHeight);
        }

        return null;
    }
}
