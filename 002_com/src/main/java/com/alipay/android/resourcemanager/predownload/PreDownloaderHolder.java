/*
 * Holds one eagerly created PreDownloader, shared by callers through getInstance.
 */
package com.alipay.android.resourcemanager.predownload;

public final class PreDownloaderHolder {
    private static final PreDownloader instance = new PreDownloader();

    public static PreDownloader getInstance() {
        return instance;
    }
}
