/*
 * Holds the single ImagesDownloader, created when this class first loads.
 */
package com.alipay.mobile.socialcommonsdk.api.image;

/**
 * 静态初始化ImagesDownloader，保证单例
 *
 */

final class ImagesDownloaderHolder {
    static final ImagesDownloader instance = new ImagesDownloader();
}
