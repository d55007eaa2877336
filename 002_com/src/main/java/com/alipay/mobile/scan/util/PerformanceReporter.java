/*
 * Sends one performance record for a named event and its time, adding the app's version name and
 * the device's Android release, brand and manufacturer.
 */
package com.alipay.mobile.scan.util;

import android.content.pm.PackageManager;
import android.os.Build;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * 通过performance上报页面行为
 */
public final class PerformanceReporter {
    /**
     * @Title: reportPerformance
     * @Description: 通过performance接口上报, 附带应用版本及设备信息
     * @param event
     * @param performanceTime
     */
    public static void reportPerformance(PerformanceEvent event, long performanceTime) {
        Performance performance = new Performance();
        // event must not be null, since its eventName is read directly; the time goes into param2
        // as a decimal string.
        performance.setParam1(event.eventName);
        performance.setParam2(String.valueOf(performanceTime));
        PackageManager pm = AlipayApplication.getInstance().getPackageManager();
        // If the package lookup throws, the error is logged and param3 stays unset while the rest
        // of the record is still sent.
        try {
            String version = pm.getPackageInfo(AlipayApplication.getInstance().getPackageName(), 0).versionName;
            performance.setParam3(version);
        } catch (Exception e) {
            Logger.e("PerformanceUtils", e.getMessage());
        }
        // The "version" extra is the Android release, which is separate from the app version in
        // param3.
        performance.addExtParam("version", android.os.Build.VERSION.RELEASE);
        performance.addExtParam("brand", android.os.Build.BRAND);
        performance.addExtParam("manufacturer", Build.MANUFACTURER);
        LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
    }
}
