/*
 * Runnable posted by BitmapLoadListener that puts the loaded bitmap into the loader's view.
 */
package com.alipay.android.shareassist.utils;

import android.graphics.Bitmap;

final class BitmapSetter implements Runnable {
    final Bitmap bitmap;
    final BitmapLoadListener loaderListener;

    BitmapSetter(BitmapLoadListener loaderListener, Bitmap bitmap) {
        this.loaderListener = loaderListener;
        this.bitmap = bitmap;
    }

    public final void run() {
        // The view is read again at run time, so the bitmap goes to whatever view the loader holds
        // when the post executes.
        this.loaderListener.loader.view.setImageBitmap(this.bitmap);
    }
}
