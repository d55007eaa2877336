package com.bellaza.inimage.download;

/**
 * Told on the main thread how an ImageDownloader download ended.
 */
public interface DownloadListener {
    void onDownloadSuccess(String path);

    void onDownloadFailure(String errmsg);
}
