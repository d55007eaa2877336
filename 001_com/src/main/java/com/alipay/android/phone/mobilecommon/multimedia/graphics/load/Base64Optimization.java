package com.alipay.android.phone.mobilecommon.multimedia.graphics.load;

/**
 * How to sample a long base64 string for its cache key: skip offset characters, then take parts
 * slices of stride characters, evenly spread over the rest.
 */
public class Base64Optimization {
    public int stride;
    public int parts;
    public int offset;
}
