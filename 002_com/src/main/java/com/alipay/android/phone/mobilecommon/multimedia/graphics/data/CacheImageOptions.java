package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

/**
 * How a bitmap that the caller already has is put into the image cache: the alias path it can
 * also be found by, and whether a copy is kept in memory as well.
 */
public class CacheImageOptions {

    public String aliasPath;
    private boolean cacheInMem;

    public void setCacheInMem(boolean cacheInMem) {
        this.cacheInMem = cacheInMem;
    }

    public boolean isCacheInMem() {
        return cacheInMem;
    }
}
