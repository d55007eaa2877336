/*
 * Handles HTTP cache cleaning for the H5 container on behalf of the cache cleaner service. Only
 * cacheClean does any work. It finds H5Service through the launcher's micro-application context,
 * takes the HTTP cache provider from that service's provider manager, and returns the amount that
 * provider reports as cleaned. Every size query, the periodic clean and the deep clean return 0.
 */
package com.alipay.mobile.nebulabiz.cache;

import com.alipay.mobile.common.cleancache.CacheCleanerService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5HttpCacheProvider;
import com.alipay.mobile.nebula.util.H5Log;

public class H5CleanHttpCache implements CacheCleanerService.CacheCleanExecutor {
    private static final String TAG = "H5CleanHttpCache";

    public H5CleanHttpCache() {
    }

    public long getCacheSize() {
        return 0L;
    }

    public long periodicClean() {
        return 0L;
    }

    public long getDeepCleanSize() {
        return 0L;
    }

    public long getOtherUserCacheSize() {
        return 0L;
    }

    public long getOtherUserDeepCleanSize() {
        return 0L;
    }

    public long cacheClean() {
        H5Service h5Service = (H5Service) LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
        H5HttpCacheProvider httpCacheProvider = null;
        if (h5Service != null) {
            httpCacheProvider = (H5HttpCacheProvider) h5Service.getProviderManager().getProvider(H5HttpCacheProvider.class.getName());
        }

        long cleanSize = 0L;
        // Reached when either the service or the provider is missing; the method then logs an
        // error and returns 0.
        if (httpCacheProvider == null) {
            H5Log.e(TAG, "http clean cache not implement");
        } else {
            cleanSize = httpCacheProvider.cleanHttpCache();
        }

        return cleanSize;
    }

    public long deepClean() {
        return 0L;
    }
}
