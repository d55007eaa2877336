/*
 * Holds the image URL plus path fields that SaveStreamCallback fills; run loads the URL and hands
 * the stream to that callback.
 */
package com.alipay.mobile.nebulabiz;

final class SaveImageTask implements Runnable {
    final H5LongClickOptionPlugin plugin;

    String url;
    String directory;
    String filePath;

    public SaveImageTask(H5LongClickOptionPlugin plugin, String url) {
        this.plugin = plugin;
        this.url = url;
    }

    @Override
    public final void run() {
        plugin.loadResponse(url, new SaveStreamCallback(this));
    }
}
