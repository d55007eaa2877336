package com.alipay.android.phone.mobilecommon.multimedia.api.cache;

/**
 * What a caller gives the cache service to keep: the raw data and its kind (1 for an image).
 */
public class APCacheSource {
    public int type;
    public byte[] rawData;
}
