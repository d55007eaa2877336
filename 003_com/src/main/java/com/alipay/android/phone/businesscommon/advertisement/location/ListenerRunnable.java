/*
 * Posted by dispatchLoaded when it is called off the main thread, so the listener receives the
 * loaded drawable on the main thread; the loader and path it stores are not read when it runs.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.graphics.drawable.BitmapDrawable;

final class ListenerRunnable implements Runnable {
    final BitmapDrawable drawable;
    final ImageLoadListener listener;
    final ImageLoader2 loader;
    final String path;

    ListenerRunnable(ImageLoader2 imageLoader2, ImageLoadListener imageLoadListener, String str, BitmapDrawable bitmapDrawable) {
        this.loader = imageLoader2;
        this.listener = imageLoadListener;
        this.path = str;
        this.drawable = bitmapDrawable;
    }

    @Override
    public final void run() {
        this.listener.onImageLoaded(this.drawable);
    }
}
