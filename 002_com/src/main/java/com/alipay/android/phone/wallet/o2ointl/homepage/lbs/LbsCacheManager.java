/*
 * Keeps one process-wide last-known latitude and longitude. It is loaded from a JSON disk cache
 * the first time getInstance runs, and rewritten under the same key whenever a non-null location
 * is offered. getCachedLocation hands out the shared object itself, so a later
 * tryCacheLocationInfo call changes values a caller already holds.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.lbs;

import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlDiskCacheHelper;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * Lbs缓存管理器
 * 初始化时从diskCache读取历史地址，获取到新地址时写回diskCache
 */
public class LbsCacheManager {
    private static LbsCacheManager instance = null;

    private CachedLocation cachedLocation = null;

    /**
     * Private, so instances come only from getInstance. When the disk read yields null,
     * cachedLocation stays null until the first non-null location arrives.
     */
    private LbsCacheManager() {
        cachedLocation = (CachedLocation) O2oIntlDiskCacheHelper.readJsonFromDisk(CachedLocation.class,
                "o2o_intl_home_location_v1");
        if (cachedLocation != null) {
            LogCatLog.e("LbsCacheManager", String.format("readCachedLocation: latitude=%f, longitude=%f",
                    cachedLocation.mLatitude, cachedLocation.mLongitude));
        } else {
            LogCatLog.e("LbsCacheManager", "readCachedLocation: mCachedLocation=null");
        }
    }

    public static LbsCacheManager getInstance() {
        if (instance == null) {
            instance = new LbsCacheManager();
        }
        return instance;
    }

    public CachedLocation getCachedLocation() {
        return cachedLocation;
    }

    /**
     * A null location is ignored, leaving memory and disk untouched. Otherwise the existing object
     * is updated in place, created on first use, and the whole object is written back, so memory
     * and disk hold the same coordinates.
     */
    public void tryCacheLocationInfo(O2oLBSLocation location) {
        if (location != null) {
            if (cachedLocation == null) {
                cachedLocation = new CachedLocation();
            }
            cachedLocation.mLatitude = location.getLatitude();
            cachedLocation.mLongitude = location.getLongitude();
            LogCatLog.e("LbsCacheManager", String.format("tryCacheLocationInfo: latitude=%f, longitude=%f",
                    cachedLocation.mLatitude, cachedLocation.mLongitude));
            O2oIntlDiskCacheHelper.writeJsonToDisk(cachedLocation, "o2o_intl_home_location_v1");
        }
    }

    public static class CachedLocation {
        /**
         * -360 lies outside valid latitude and longitude ranges. It marks a CachedLocation whose
         * fields were never set from a real location.
         */
        public double mLatitude  = -360;
        public double mLongitude = -360;
    }
}
