/*
 * Receives image-loader events for one ImageLoader request. On success it hands the bitmap to the
 * request's view. Failures are only logged, and all other events are ignored.
 */
package com.alipay.android.shareassist.utils;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.common.ImageLoaderListener;
import com.tencent.mm.sdk.platformtools.Log;

public final class ImageLoaderCallback implements ImageLoaderListener{
    final ImageLoader loader;
    public ImageLoaderCallback(ImageLoader loader) {
        this.loader = loader;
    }
    @Override
    public void onPreLoad(String url) {
    }
    @Override
    public void onProgressUpdate(String url, double progress) {

    }
    @Override
    public void onPostLoad(String url, Bitmap bm) {
        // Posting through the view moves setImageBitmap onto the UI thread. A null bitmap or a
        // missing view is skipped.
        if (bm != null && loader.view != null) {
            loader.view.post(new BitmapSetRunnable(this, bm));
        }
    }
    @Override
    public void onFailed(String url, int errCode, String errDesc) {
        Log.b("ImageLoader", "loadImage fail");
    }
    @Override
    public void onCancelled(String url) {
    }
}
