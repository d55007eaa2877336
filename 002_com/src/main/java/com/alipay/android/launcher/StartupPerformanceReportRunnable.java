/*
 * Builds the time_startup performance record for one startup and sends it only when reportEnabled
 * is set. The constructor fixes the duration, the first-start and cold-start flags, the source and
 * the context. run adds upgrade state, device properties, the delay before launch, the GC count,
 * boot and pre-launch timings, the startup component and CPU details as extra parameters. When
 * reporting is off, the record is still filled and the product version is still saved, but nothing
 * is logged, cached or sent.
 */
package com.alipay.android.launcher;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.android.launcher.notify.LocalNotificationHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.Performance;
import com.alipay.mobile.common.logging.api.monitor.PerformanceID;
import com.alipay.mobile.common.logging.util.LoggingUtil;
import com.alipay.mobile.monitor.api.ClientMonitorAgent;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.tools.MemoryUtil;
import com.alipay.mobile.quinox.perfhelper.PerformanceHelper;
import com.alipay.mobile.quinox.splash.StartupConstants;
import com.alipay.mobile.quinox.startup.StartupSafeguard;
import com.alipay.mobile.quinox.utils.TimingLogger;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class StartupPerformanceReportRunnable implements Runnable {
    /**
     * Milliseconds from the saved startup stamp to logStartupPerformance; 0 when no stamp existed.
     */
    final long launchTime;
    final boolean firstTime;
    /**
     * Only its simple class name is reported, and it is read before any try, so a null value
     * throws at the start of run.
     */
    final Object launchSource;
    final Context context;
    final boolean coldStart;
    /**
     * False suppresses every log, cache and send below; it is set only when a startup stamp was
     * consumed and the StartupConstants flags allow it.
     */
    final boolean reportEnabled;

    StartupPerformanceReportRunnable(long launchTime, boolean firstTime, Object launchSource, Context context, boolean coldStart, boolean reportEnabled) {
        this.launchTime = launchTime;
        this.firstTime = firstTime;
        this.launchSource = launchSource;
        this.context = context;
        this.coldStart = coldStart;
        this.reportEnabled = reportEnabled;
    }

    public final void run() {
        Performance.Builder builder = new Performance.Builder();
        builder.setSubType("time_startup");
        builder.setParam1(String.valueOf(this.launchTime));
        builder.setParam2(String.valueOf(this.firstTime ? 0 : 1));
        builder.setParam3(this.launchSource.getClass().getSimpleName());
        // A recent device reboot is reported as firstSinceReBoot.
        boolean needFill = MonitorFactory.getTimestampInfo().isDeviceRebootRecently();
        boolean hasExtractBundles = StartupSafeguard.hasExtractBundles;
        // Stays -1 when the pre-launch delay cannot be computed, and that -1 goes into the trace
        // line and the cached map.
        long timePreLaunch = -1;
        try {
            AlipayUpgradeHelper alipayUpgradeHelper = AlipayUpgradeHelper.getInstance(this.context.getApplicationContext()).init();
            builder.addExtParam("isUpgrade", alipayUpgradeHelper.isUpgrade() ? "0" : "1");
            builder.addExtParam("coldStart", this.coldStart ? "1" : "0");
            builder.addExtParam("hasLaunchAD", StartupConstants.mUILaunchWithAD ? "1" : "0");
            builder.addExtParam("firstSinceReBoot", needFill ? "1" : "0");
            builder.addExtParam("hasExtractBundles", hasExtractBundles ? "1" : "0");
            String preload = StartupPerformanceHelper.getPreloadSource();
            if (!TextUtils.isEmpty(preload)) {
                builder.addExtParam("preloadBy", preload);
            }
            try {
                String romVersion = LoggerFactory.getDeviceProperty().getRomVersion();
                String manufacturer = LoggerFactory.getDeviceProperty().getManufacturer();
                String phoneBrand = LoggerFactory.getDeviceProperty().getBrandName();
                String displayId = LoggerFactory.getDeviceProperty().getDisplayID();
                String phoneFinger = LoggerFactory.getDeviceProperty().getFingerPrint();
                builder.addExtParam("romVersion", romVersion);
                builder.addExtParam("manufacturer", manufacturer);
                builder.addExtParam("phoneBrand", phoneBrand);
                builder.addExtParam("displayId", displayId);
                builder.addExtParam("phoneFinger", phoneFinger);
                // The delay is the wall time from the process launch stamp to now, minus the
                // launch duration; e.g. stamp 1000, now 5000 and launchTime 3000 give 1000.
                long beforeMonitorTime = System.currentTimeMillis();
                long tmpLaunchTime = StartupSafeguard.getInstance().getCurrentLaunchTime();
                if (tmpLaunchTime > 0) {
                    long offset = beforeMonitorTime - tmpLaunchTime;
                    if (offset > 0) {
                        long monitorLaunchdelay = offset - this.launchTime;
                        timePreLaunch = monitorLaunchdelay;
                        // A non-positive delay is kept in timePreLaunch but not added as a
                        // parameter.
                        if (monitorLaunchdelay > 0) {
                            builder.addExtParam("timePreLaunch", String.valueOf(monitorLaunchdelay));
                        }
                    }
                }
            } catch (Throwable t) {
            }
            int gcSum = StartupSafeguard.gcSum;
            builder.addExtParam("gcSum", String.valueOf(gcSum));
            // The trace line, the debug summary and the cached map are produced only for enabled
            // reports.
            if (this.reportEnabled) {
                LoggerFactory.getTraceLogger().info("StartupPerformance", new StringBuilder("time_startup: ").append(String.valueOf(this.launchTime)).append(" firstTime=").append(this.firstTime).append(" isUpgrade=").append(alipayUpgradeHelper.isUpgrade()).append(" coldStart=").append(this.coldStart ? false : true).append(" firstSinceReboot=").append(needFill).append(" gcSum : ").append(gcSum).append(" hasExtractBundle=").append(hasExtractBundles).append(" timePreLaunch=").append(timePreLaunch).toString());
                if (LoggingUtil.isDebuggable(this.context)) {
                    StartupPerformanceHelper.mStartupPerformanceData = "{'timeStartup':" + this.launchTime + ",'firstTime':" + this.firstTime + ",'isUpgrade':" + alipayUpgradeHelper.isUpgrade() + ",'coldStart':" + (this.coldStart ? false : true) + "}";
                }
                try {
                    Map<String, Object> biz = new HashMap();
                    biz.put("launchTime", Long.valueOf(this.launchTime));
                    biz.put("timePreLaunch", Long.valueOf(timePreLaunch));
                    biz.put("coldStart", Boolean.valueOf(this.coldStart ? false : true));
                    biz.put("finalIsFirstStartup", Boolean.valueOf(this.firstTime));
                    biz.put("isUpgrade", Boolean.valueOf(alipayUpgradeHelper.isUpgrade()));
                    biz.put("firstSinceReBoot", Boolean.valueOf(needFill));
                    biz.put("gcSum", Integer.valueOf(gcSum));
                    biz.put("hasExtractBundles", Boolean.valueOf(hasExtractBundles));
                    // Passes the same figures to ClientMonitorAgent's startup cache; any failure
                    // is ignored.
                    ClientMonitorAgent.cacheStartupPerfData(biz);
                } catch (Throwable t) {
                }
            }
            // Called only after every isUpgrade read in this method, and whether or not reporting
            // is on.
            alipayUpgradeHelper.setProductVersion();
            // Only starts slower than 6000 ms list the running processes, each name followed by
            // ";", e.g. "a;b;".
            if (this.launchTime > TimeUnit.SECONDS.toMillis(6)) {
                List<RunningAppProcessInfo> proInfos = ((ActivityManager) this.context.getSystemService("activity")).getRunningAppProcesses();
                if (proInfos != null) {
                    StringBuilder sb = new StringBuilder(256);
                    for (RunningAppProcessInfo proInfo : proInfos) {
                        if (proInfo != null) {
                            sb.append(proInfo.processName);
                            sb.append(";");
                        }
                    }
                    builder.addExtParam("runningProcesses", sb.toString());
                }
            }
            Map<String, Long> logs = TimingLogger.getBootLogger().dumpTogether();
            for (String key : logs.keySet()) {
                builder.addExtParam(key, String.valueOf(logs.get(key)));
            }
            // Pre-launch timings are added after the boot timings, each under its own key.
            Map<String, Long> preLaunchLogs = TimingLogger.getPreLaunchLogger().dumpTogether();
            for (String key : preLaunchLogs.keySet()) {
                builder.addExtParam(key, String.valueOf(preLaunchLogs.get(key)));
            }
            try {
                // sr_name holds the startup component when the process info reports one.
                String cmpName = LoggerFactory.getProcessInfo().getStartupReason().get("ComponentName");
                if (!TextUtils.isEmpty(cmpName)) {
                    builder.addExtParam("sr_name", cmpName);
                }
                // cpu info is only collected when the startup reason could be read
                try {
                    // cpuInfo is a private static map read by reflection; a missing field or a
                    // null map throws, and the platform lookup below is then skipped as well.
                    Field cpuInfoField = PerformanceHelper.class.getDeclaredField("cpuInfo");
                    cpuInfoField.setAccessible(true);
                    Map<String, String> cpuInfo = (Map) cpuInfoField.get(null);
                    for (String key : cpuInfo.keySet()) {
                        builder.addExtParam(key, cpuInfo.get(key));
                    }
                    String mtkPlatform = StartupPerformanceHelper.getMtkPlatform();
                    if (!TextUtils.isEmpty(mtkPlatform)) {
                        builder.addExtParam("mtk", mtkPlatform);
                    }
                } catch (Throwable t) {
                }
            } catch (Throwable t) {
            }
        } catch (Exception e) {
            // An exception stops the remaining details, but the record built so far is still sent
            // below.
            LoggerFactory.getTraceLogger().error("StartupPerformance", "isUpgrade", e);
        }
        if (this.reportEnabled) {
            Performance performance = builder.build();
            performance.setLoggerLevel(1);
            LoggerFactory.getMonitorLogger().performance(PerformanceID.MONITORPOINT_PERFORMANCE, performance);
            // The local notification check runs only in the main process and only when coldStart
            // is false, using the launch duration.
            if (!this.coldStart && LoggerFactory.getProcessInfo().isMainProcess()) {
                LocalNotificationHelper.delayToCheckShow(this.context, this.launchTime);
            }
            // Memory usage is updated only for enabled reports.
            MemoryUtil.updateMemoryUsage("clientLaunch");
        }
    }
}
