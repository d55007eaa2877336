/*
 * Runs on the UI thread after ImageLoaderCallback posts it through View.post, and puts the loaded
 * bitmap into the ImageLoader's view.
 */
package com.alipay.android.shareassist.utils;

import android.graphics.Bitmap;

final class BitmapSetRunnable implements Runnable {

    final ImageLoaderCallback listener;

    final Bitmap bitmap;

    BitmapSetRunnable(ImageLoaderCallback listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        listener.loader.view.setImageBitmap(bitmap);
    }
}
