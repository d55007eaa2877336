package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * Answer to an image query: whether the image is in the cache, and where.
 */
public class APImageQueryResult {

    public boolean success;
    public String path;
    public int width;
    public int height;
}
