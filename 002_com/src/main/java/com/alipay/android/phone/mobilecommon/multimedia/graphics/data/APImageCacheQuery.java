package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * Asks for the cached copy of an image at one size.
 */
public class APImageCacheQuery extends APImageQuery {

    public APImageCacheQuery(String path, int width, int height) {
        super(path);
        this.width = width;
        this.height = height;
    }
}
