package com.alipay.mobilelbs.biz.core;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilelbs.biz.util.LbsUtil;

/**
 * Passes each successful fix on, off the caller's thread: reportLocation queues it on the normal
 * executor, and handleLocation stores it as the last known location. Only a device-location
 * report (forceUpdate) also sends the location broadcast.
 */
public final class LocationDispatcher {

    public static void reportLocation(LBSLocation location, boolean isDeviceLocation) {
        // A null fix is not queued.
        if (location == null) {
            LoggerFactory.getTraceLogger().error("LocationDispatcher", "reportLocation, location == null");
            return;
        }
        LbsUtil.executeOnNormalExecutor(new LocationRunnable(location, isDeviceLocation));
    }

    static void handleLocation(LBSLocation location, boolean forceUpdate) {
        LoggerFactory.getTraceLogger().info("LocationDispatcher", "handleLocation, forceUpdate=" + forceUpdate);
        LBSLocationManager.getInstance().onceLocation(location, forceUpdate, false);
    }
}
