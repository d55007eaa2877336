/*
 * Loads the plugin's current image URL and hands the result to QrDecodeCallback for QR detection.
 */
package com.alipay.mobile.nebulabiz;

final class ImageLoadTask implements Runnable {
    final H5LongClickOptionPlugin plugin;

    ImageLoadTask(H5LongClickOptionPlugin plugin2) {
        this.plugin = plugin2;
    }

    @Override
    public final void run() {
        this.plugin.loadResponse(this.plugin.imgUrl, new QrDecodeCallback(this));
    }
}
