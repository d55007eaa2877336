/*
 * Image-load callback for the multimedia displayer. When a drawable is ready, it is passed
 * straight to the callback's showBigImage, and the target view and file path are ignored.
 */
package com.alipay.mobile.alipassapp.ui.common;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;

final class ImageDisplayCallback implements APDisplayer {
    final ImageBiggerClick callback;

    ImageDisplayCallback(ImageBiggerClick callback) {
        this.callback = callback;
    }

    @Override
    public final void display(View displayView, Drawable drawable, String filePath) {
        this.callback.showBigImage(drawable);
    }
}
