package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * Asks for every cached copy of an image, to clear them.
 */
public class APImageClearCacheQuery extends APImageQuery {

    public APImageClearCacheQuery(String path) {
        super(path);
    }
}
