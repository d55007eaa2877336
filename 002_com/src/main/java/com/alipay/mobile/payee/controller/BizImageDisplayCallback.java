/*
 * Receives a loaded image for the unsigned business view and either shows it or runs a fallback. A
 * drawable that is not a BitmapDrawable, or one with a null bitmap, triggers the fallback
 * Runnable. On success it sets the subtitle and shows the bitmap. When showTopMargin is set, it
 * also gives the red dot a top margin computed from the bitmap's width and height, then makes the
 * dot visible.
 */
package com.alipay.mobile.payee.controller;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.payee.model.BizInfoUnsigned;
import com.alipay.mobile.payee.util.ViewUtils;

final class BizImageDisplayCallback implements APDisplayer {

    final BizController controller;
    final Runnable fallback;
    final TextView subtitleView;
    final BizInfoUnsigned unsigned;
    final ImageView imageView;
    final boolean showTopMargin;
    final ImageView redDotView;

    BizImageDisplayCallback(BizController controller, Runnable fallback, TextView subtitleView,
            BizInfoUnsigned unsigned, ImageView imageView, boolean showTopMargin, ImageView redDotView) {
        this.controller = controller;
        this.fallback = fallback;
        this.subtitleView = subtitleView;
        this.unsigned = unsigned;
        this.imageView = imageView;
        this.showTopMargin = showTopMargin;
        this.redDotView = redDotView;
    }

    public void display(View view, Drawable drawable, String url) {
        // Only a bitmap-backed drawable gives the pixel size needed for the margin below, so every
        // other drawable type goes to the fallback.
        if (!(drawable instanceof BitmapDrawable)) {
            fallback.run();
        } else {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap bitmap = bitmapDrawable.getBitmap();
            if (bitmap == null) {
                fallback.run();
            } else {
                // The subtitle is set only once an image is ready, so the text and the picture
                // appear together.
                subtitleView.setText(unsigned.subtitle); // 显示文字。
                imageView.setVisibility(View.VISIBLE); // 显示图片。
                imageView.setImageBitmap(bitmap);
                if (showTopMargin) {
                    final FrameLayout.LayoutParams param = (FrameLayout.LayoutParams) redDotView.getLayoutParams();
                    // The margin is derived from the real bitmap size, so the dot's place follows
                    // images of different shapes.
                    param.topMargin = ViewUtils.computeSideOffset(controller.activity, bitmap.getWidth(), bitmap.getHeight());
                    redDotView.setLayoutParams(param);
                    redDotView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
