/*
 * Starts saving an image by loading the URL through the plugin with SaveImageCallback, which fills
 * in dirPath and filePath while it writes the file.
 */
package com.alipay.mobile.nebulabiz;

final class SaveImageTask implements Runnable {
    String dirPath;
    String filePath;
    final H5LongClickOptionPlugin plugin;
    String url;

    public SaveImageTask(H5LongClickOptionPlugin h5LongClickOptionPlugin, String paramString) {
        this.plugin = h5LongClickOptionPlugin;
        this.url = paramString;
    }

    @Override
    public final void run() {
        this.plugin.loadResponse(this.url, new SaveImageCallback(this));
    }
}
