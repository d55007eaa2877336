/*
 * Background task that reads the persisted reverse-geocode cache and, if anything was read, merges
 * it into the given manager.
 */
package com.alipay.mobilelbs.biz.cache;

import com.alipay.mobilelbs.biz.util.LRUCache;

final class LoadCacheTask2 implements Runnable {
    final ReGeoCacheManager cacheManager;

    LoadCacheTask2(ReGeoCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public final void run() {
        LRUCache temCache = ReGeoCacheManager.loadCacheFromSharedPreference();

        if (temCache != null) {
            this.cacheManager.mergeCache(temCache);
        }
    }
}
