/*
 * Sends one performance record to the monitor logger, on the calling thread. param1 is the point's
 * label and param2 the cost. param3 is the app version name. Extra params carry the OS release,
 * brand and manufacturer.
 */
package com.alipay.mobile.scan.util;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Build.VERSION;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;

public final class PerformanceReporter {
    public static void reportPerformance(PerformancePoint mp, long costTime) {
        Performance performance = new Performance();
        performance.setParam1(mp.label);
        performance.setParam2(String.valueOf(costTime));
        PackageManager packageManager = AlipayApplication.getInstance().getPackageManager();
        // If the package lookup throws, the error is logged, param3 stays unset, and the record is
        // still sent.
        try {
            performance.setParam3(packageManager.getPackageInfo(AlipayApplication.getInstance().getPackageName(), 0).versionName);
        } catch (Exception e) {
            ScanLogger.errorWithException("PerformanceUtils", e.getMessage(), e);
        }
        performance.addExtParam("version", VERSION.RELEASE);
        performance.addExtParam("brand", Build.BRAND);
        performance.addExtParam("manufacturer", Build.MANUFACTURER);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }
}
