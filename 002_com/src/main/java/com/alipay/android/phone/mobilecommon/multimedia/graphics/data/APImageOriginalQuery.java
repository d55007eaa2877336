package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * Asks for the cached original of an image.
 */
public class APImageOriginalQuery extends APImageQuery {

    public APImageOriginalQuery(String path) {
        super(path);
    }
}
