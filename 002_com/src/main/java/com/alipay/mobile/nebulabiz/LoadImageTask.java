/*
 * When run, loads plugin.imgUrl as it is at run time and passes the stream to an
 * ImageDecodeCallback for QR detection.
 */
package com.alipay.mobile.nebulabiz;

final class LoadImageTask implements Runnable {
    final H5LongClickOptionPlugin plugin;

    LoadImageTask(H5LongClickOptionPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void run() {
        plugin.loadResponse(plugin.imgUrl, new ImageDecodeCallback(this));
    }
}
