/*
 * Click handler that opens the enlarged code dialog for whatever bitmap the bound ImageView shows
 * at click time, so a later image change is picked up.
 */
package com.alipay.mobile.alipassapp.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

/**
 * 放大显示条码的按钮事件，包括二维码以及其他图片形式展示的条码
 */
final class CodeZoomClickListener implements View.OnClickListener {

    final ImageView view;
    final boolean qrCode;

    CodeZoomClickListener(ImageView view, boolean qrCode) {
        this.view = view;
        this.qrCode = qrCode;
    }

    @Override
    public final void onClick(View v) {
        Drawable drawable = view.getDrawable();
        Context context = view.getContext();
        // Clicks do nothing unless the view's context is a FragmentActivity, which showZoom needs
        // for its fragment manager, and the drawable is a BitmapDrawable.
        if (context instanceof FragmentActivity && drawable instanceof BitmapDrawable) {
            FragmentActivity activity = (FragmentActivity) context;
            Bitmap image = ((BitmapDrawable)drawable).getBitmap();
            CodeZoomHelper.showZoom(activity, image, qrCode);
        }
    }

}
