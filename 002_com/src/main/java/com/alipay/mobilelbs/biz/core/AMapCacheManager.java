/*
 * Hands out a last-known location at most once per LbsUtil.locationMaxAgeMillis window, and only
 * from the main process while TianyanLoggingStatus does not report background monitoring.
 * Otherwise it returns null. A fetch may schedule a LastKnownLocationRunnable on the URGENT
 * executor; the fetching flag stops a new one from being scheduled while it is set. The caller
 * then blocks on lock and returns whatever the shared static cachedLocation holds when the wait
 * ends.
 */
package com.alipay.mobilelbs.biz.core;

import android.content.Context;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilelbs.biz.util.LbsUtil;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AMapCacheManager {
    /**
     * Starts at 0, so the first call passes the age check as long as the max age is smaller than
     * the current epoch time.
     */
    private static long lastFetchTime = 0;
    static AtomicBoolean fetching = new AtomicBoolean(false);
    static Object lock = new Object();
    static LBSLocation cachedLocation = null;

    public static LBSLocation getAMapLocation(Context context) {
        LBSLocation fetchLastLocation;
        // Inside the window the result is null, not the earlier location: with a 30000 ms max age,
        // a call 10000 ms after the last fetch gets null.
        if (System.currentTimeMillis() - lastFetchTime < LbsUtil.locationMaxAgeMillis) {
            fetchLastLocation = null;
        } else {
            LoggerFactory.getTraceLogger().info("AMapCacheManager", "getAMapLocation, startTime=" + System.currentTimeMillis());
            if (!LoggerFactory.getProcessInfo().isMainProcess() || TianyanLoggingStatus.isMonitorBackground()) {
                LoggerFactory.getTraceLogger().info("AMapCacheManager", "getAMapLocation, !MainProcess || is background");
                fetchLastLocation = null;
            } else {
                fetchLastLocation = fetchLastLocation(context);
                // Set after the wait even when nothing arrived, so a failed fetch also starts a
                // new throttle window.
                lastFetchTime = System.currentTimeMillis();
                LoggerFactory.getTraceLogger().info("AMapCacheManager", "getAMapLocation, end=" + lastFetchTime);
                // A fix at exactly 0,0 is treated as no location.
                if (fetchLastLocation != null && fetchLastLocation.getLatitude() == 0.0d && fetchLastLocation.getLongitude() == 0.0d) {
                    fetchLastLocation = null;
                }
            }
        }
        return fetchLastLocation;
    }

    private static LBSLocation fetchLastLocation(Context context) {
        long waitMillis = 3000;
        // Only the caller that flips the flag from false to true schedules a runnable; concurrent
        // callers just wait on the same lock.
        if (fetching.compareAndSet(false, true)) {
            LoggerFactory.getTraceLogger().info("AMapCacheManager", "will new thread to get last location from amap");
            ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new LastKnownLocationRunnable(context));
        }
        // A thread named "main" waits 1000 ms instead of 3000 ms.
        if ("main".equals(Thread.currentThread().getName())) {
            waitMillis = 1000;
        }
        LoggerFactory.getTraceLogger().info("AMapCacheManager", "will wait millis " + waitMillis);
        // Waits for the background fetch to publish cachedLocation, at most waitMillis.
        try {
            synchronized (lock) {
                // Ends on notify, timeout or spurious wakeup without telling them apart, so the
                // returned value may be null or from an earlier fetch.
                lock.wait(waitMillis);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("AMapCacheManager", e);
        }
        return cachedLocation;
    }
}
