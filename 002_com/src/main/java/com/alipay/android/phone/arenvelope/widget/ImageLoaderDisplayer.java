/*
 * Bridges an image displayer to an ImageTools.ImageLoaderCallback: the loaded bitmap is handed to
 * onSuccess.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDefaultDisplayer;

final class ImageLoaderDisplayer extends APDefaultDisplayer {
    final ImageTools.ImageLoaderCallback callback;

    ImageLoaderDisplayer(ImageTools.ImageLoaderCallback imageLoaderCallback) {
        this.callback = imageLoaderCallback;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * The parent's display is not called, so the view and uri go unused here.
     */
    @Override
    public final void display(View view, Bitmap bm, String uri) {
        this.callback.onSuccess(bm);
    }
}
