/*
 * Main-thread step of shortcut creation. It forwards the loaded bitmap to the plugin's shortcut
 * method, together with the values stored in its ShortCutImageLoadCallback.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;

final class ShortCutRunnable implements Runnable {
    final Bitmap bitmap;
    final ShortCutImageLoadCallback listener;

    ShortCutRunnable(ShortCutImageLoadCallback listener, Bitmap bitmap) {
        this.listener = listener;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        listener.plugin.shortcut(listener.event, listener.params, listener.shortCutService, listener.shortCutName, listener.shortCutUrl, bitmap, listener.bridgeContext);
    }
}
