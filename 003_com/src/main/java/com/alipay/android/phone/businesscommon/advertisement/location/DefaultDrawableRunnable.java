/*
 * Posted to the main thread by showDefaultDrawable; when it runs, it puts the loader's default
 * drawable on the view, reading that field at run time rather than when it was posted.
 */
package com.alipay.android.phone.businesscommon.advertisement.location;

import android.view.View;

final class DefaultDrawableRunnable implements Runnable {
    final ImageLoader2 loader;
    final View view;

    DefaultDrawableRunnable(ImageLoader2 imageLoader2, View view) {
        this.loader = imageLoader2;
        this.view = view;
    }

    @Override
    public final void run() {
        this.loader.setDrawableOnView(this.view, this.loader.defaultDrawable);
    }
}
