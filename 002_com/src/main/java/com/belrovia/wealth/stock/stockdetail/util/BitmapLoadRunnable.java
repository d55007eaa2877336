/*
 * Hands a loaded bitmap to the callback held by the owning listener when run; the url field is
 * stored but never read, so only the bitmap reaches the callback.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.graphics.Bitmap;

final class BitmapLoadRunnable implements Runnable {
    final Bitmap bitmap;
    final SimpleImageLoaderListener owner;
    final String url;

    BitmapLoadRunnable(SimpleImageLoaderListener simpleImageLoaderListener, String str, Bitmap bitmap) {
        this.owner = simpleImageLoaderListener;
        this.url = str;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.callback.onLoadSuccess(this.bitmap);
    }
}
