/*
 * Runnable posted by the LocationCacheManager constructor to read the stored list on the handler
 * thread and merge it into that manager's in-memory list.
 */
package com.alipay.mobilelbs.biz.cache;

import java.util.List;

final class LoadCacheTask implements Runnable {
    final LocationCacheManager cacheManager;

    LoadCacheTask(LocationCacheManager question) {
        this.cacheManager = question;
    }

    public final void run() {
        List sharedPreferenceslist = LocationCacheManager.loadCacheFromPreferences();
        if (sharedPreferenceslist != null && !sharedPreferenceslist.isEmpty()) {
            this.cacheManager.mergeCacheList(sharedPreferenceslist);
        }
    }
}
