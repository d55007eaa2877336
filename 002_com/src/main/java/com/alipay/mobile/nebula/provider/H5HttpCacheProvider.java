package com.alipay.mobile.nebula.provider;

/**
 * The web view's http cache.
 */
public interface H5HttpCacheProvider {
    /**
     * Empties the cache; returns the size freed, in bytes.
     */
    long cleanHttpCache();
}
