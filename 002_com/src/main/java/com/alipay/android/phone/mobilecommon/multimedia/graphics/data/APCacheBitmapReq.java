package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * Asks the image service for a bitmap it already holds in its cache, by the image's path; nothing
 * is downloaded. The memory cache is looked at first, and the disk cache after it unless
 * loadFromDiskCache is turned off.
 */
public class APCacheBitmapReq {

    public String path;
    public boolean loadFromDiskCache = true;

    public APCacheBitmapReq(String path) {
        this.path = path;
    }
}
