/*
 * Adapts the framework's image loader listener to a two-method success or failure callback. Loaded
 * bitmaps and failures are wrapped in runnables and passed to
 * SimpleImageLoaderHelper.runOnMainThread; the runnables then call the callback. Pre-load,
 * progress and cancel events are ignored.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.common.ImageLoaderListener;

final class SimpleImageLoaderListener implements ImageLoaderListener {
    final SimpleImageLoaderHelper.OnSimpleLoadCallback callback;

    SimpleImageLoaderListener(SimpleImageLoaderHelper.OnSimpleLoadCallback callback) {
        this.callback = callback;
    }

    @Override // com.alipay.mobile.framework.service.common.ImageLoaderListener
    public void onPreLoad(String url) {
    }

    @Override // com.alipay.mobile.framework.service.common.ImageLoaderListener
    public void onPostLoad(String url, Bitmap bitmap) {
        // When the bitmap is null, neither success nor failure is reported. When the callback is
        // null, nothing is posted.
        if (bitmap != null && this.callback != null) {
            SimpleImageLoaderHelper.runOnMainThread(new BitmapLoadRunnable(this, url, bitmap));
        }
    }

    @Override // com.alipay.mobile.framework.service.common.ImageLoaderListener
    public void onFailed(String url, int errorCode, String errorMessage) {
        if (this.callback != null) {
            SimpleImageLoaderHelper.runOnMainThread(new FailedLoadRunnable(this, url, errorCode, errorMessage));
        }
    }

    @Override // com.alipay.mobile.framework.service.common.ImageLoaderListener
    public void onCancelled(String url) {
    }

    @Override // com.alipay.mobile.framework.service.common.ImageLoaderListener
    public void onProgressUpdate(String url, double percent) {
    }
}
