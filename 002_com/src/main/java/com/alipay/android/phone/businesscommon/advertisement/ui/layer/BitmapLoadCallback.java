/*
 * Receives a layer's loaded bitmap and hands it to the UI thread, where ImageShowRunnable displays
 * it; if the layer's activity context is already null, the bitmap is dropped.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.graphics.drawable.BitmapDrawable;

import com.alipay.android.phone.businesscommon.advertisement.cache.BitmapDrawableCallback;

final class BitmapLoadCallback implements BitmapDrawableCallback {
    final AbstractLayer layer;

    BitmapLoadCallback(AbstractLayer abstractLayer) {
        this.layer = abstractLayer;
    }

    public final void onBitmapLoaded(BitmapDrawable bitmapDrawable) {
        if (this.layer.ctx == null) {
            return;
        }
        this.layer.ctx.runOnUiThread(new ImageShowRunnable(this, bitmapDrawable));
    }
}
