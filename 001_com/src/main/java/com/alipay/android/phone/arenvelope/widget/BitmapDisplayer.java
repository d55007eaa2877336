/*
 * Adapts the multimedia image displayer to the ImageTools loader callback: when the image service
 * displays a bitmap, the bitmap is handed to the callback's onSuccess instead of being drawn here.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.arenvelope.widget.ImageTools.ImageLoaderCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDefaultDisplayer;

final class BitmapDisplayer extends APDefaultDisplayer {
    final ImageLoaderCallback callback;

    BitmapDisplayer(ImageLoaderCallback imageLoaderCallback) {
        this.callback = imageLoaderCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void display(View view, Bitmap bitmap, String str) {
        this.callback.onSuccess(bitmap);
    }
}
