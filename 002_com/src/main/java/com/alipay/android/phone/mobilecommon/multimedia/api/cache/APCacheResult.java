package com.alipay.android.phone.mobilecommon.multimedia.api.cache;

/**
 * What the cache service holds for one business id: the id and the total size of its cached
 * files in bytes.
 */
public class APCacheResult {
    public String businessId;
    public long totalFileSize;

    @Override
    public String toString() {
        return "APCacheResult{businessId=" + businessId + ", totalFileSize=" + totalFileSize + "}";
    }
}
