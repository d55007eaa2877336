/*
 * Receives the decoded remote avatar from the image service and puts it into the cropper. The edit
 * ends as failed when the drawable holds no bitmap.
 */
package com.alipay.mobile.android.security.avatar.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ImageDisplayer implements APDisplayer {
    final EditAvatarActivity activity;

    ImageDisplayer(EditAvatarActivity har) {
        this.activity = har;
    }

    @Override
    public final void display(View view, Drawable d, String path) {

        LoggerFactory.getTraceLogger().info(EditAvatarActivity.class.getSimpleName(),
                "加载图片成功，" + "" + "图片地址：" + path);
        // The drawable must be a BitmapDrawable; any other type throws ClassCastException here.
        Bitmap bitmap = ((BitmapDrawable) d).getBitmap();

        if (bitmap != null) {
            activity.cropper.setBitmap(bitmap);
        } else {
            activity.onLoadFailed();
        }
    }
}
