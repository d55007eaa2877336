/*
 * Receives image-load callbacks and, once a non-null bitmap arrives, posts a BitmapSetter onto the
 * loader's view so the bitmap is applied there. The other callbacks do nothing.
 */
package com.alipay.android.shareassist.utils;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.common.ImageLoaderListener;

public final class BitmapLoadListener implements ImageLoaderListener {
    /**
     * Shared with BitmapSetter, which reads loader.view when it runs.
     */
    final ImageLoader loader;

    public BitmapLoadListener(ImageLoader loader) {
        this.loader = loader;
    }

    public final void onPreLoad(String uri) {
    }

    public final void onPostLoad(String uri, Bitmap bitmap) {
        // A null bitmap or a loader without a view is skipped. View.post hands the update to the
        // view's UI thread.
        if (bitmap != null && this.loader.view != null) {
            this.loader.view.post(new BitmapSetter(this, bitmap));
        }
    }

    public final void onProgressUpdate(String uri, double percent) {
    }

    public final void onFailed(String uri, int code, String errorDesc) {
    }

    public final void onCancelled(String uri) {
    }
}
