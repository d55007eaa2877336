/*
 * Fetches AMap's last known location and publishes it to AMapCacheManager. A temporary
 * AMapLocationClient is created, queried and destroyed within one run. A returned location is
 * converted and stored in AMapCacheManager.cachedLocation; either way, threads waiting on
 * AMapCacheManager.lock are woken, so a waiter must check cachedLocation again rather than assume
 * it changed.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.trace.TraceLogger;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;

final class LastKnownLocationRunnable implements Runnable {
    final Context context;

    LastKnownLocationRunnable(Context context) {
        this.context = context;
    }

    public final void run() {
        AMapLocationClient locationClient = new AMapLocationClient(context);
        AMapLocation location = locationClient.getLastKnownLocation();
        locationClient.onDestroy();
        if (location != null) {
            TraceLogger rHLog = LoggerFactory.getTraceLogger();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("getLBSLocationFromAmap, Latitude：")
                    .append(location.getLatitude())
                    .append(",Longitude:").append(location.getLongitude())
                    .append(",Accuracy:").append(location.getAccuracy());
            rHLog.info("AMapCacheManager", stringBuilder.toString());
            LBSLocation acceptedLocation = LbsUtil.convertLocation(context, location, 1);
            AMapCacheManager.cachedLocation = acceptedLocation;
        }
        try {
            synchronized (AMapCacheManager.lock) {
                AMapCacheManager.lock.notifyAll();
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("AMapCacheManager", t);
        }
        // Cleared after notifyAll even when no location was found, so that a later fetch can
        // start.
        AMapCacheManager.fetching.set(false);
        LoggerFactory.getTraceLogger().info("AMapCacheManager", "has last location and notifyAll");
    }
}
