/*
 * Tracks how long this process has been alive, how long the device has been alive since the
 * current span began, and how long the app has been in the foreground, then hands these totals
 * back as strings in a Bundle. onTimeTickTrigger adds elapsed time to "processAliveTime" on the
 * first tick and then at most every 30 seconds, and each time calls saveCurrentTime to stamp the
 * current span. onProcessAliveReport sums all span entries, updates the foreground total, and when
 * asked to reset, clears the preferences and starts a new span by rotating deviceAliveKey. Both
 * callbacks set context, which saveCurrentTime needs.
 */
package com.alipay.android.phone.mobilesdk.monitor.processalive;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.monitor.handlers.ProcessAliveHandler;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.util.MonitorSPCache;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ProcessAliveMonitor implements TianyanMonitorDelegator.ProcessAliveReportDelegate, TianyanMonitorDelegator.TimeTickTriggerDelegate {
    /**
     * The process tag in the file name gives each process its own preferences file, so their
     * counters do not mix.
     */
    private static final String spName = LoggerFactory.getProcessInfo().getProcessTag() + "_ProcessAliveMonitor";
    private static final long reportIntervalMillis = TimeUnit.SECONDS.toMillis(1 * 30);
    /**
     * Zero means no tick has been seen yet, which makes the next tick measure from the process
     * launch time.
     */
    private long lastTickTime = 0;
    /**
     * Has the form "deviceAliveTime" followed by the span's start in millis; onProcessAliveReport
     * parses that suffix back out.
     */
    public String deviceAliveKey = null;
    public String cacheKey = null;
    private Context context = null;

    public final void saveCurrentTime() {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites the value for the current span key, so each span keeps only its latest
        // timestamp.
        this.context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putLong(this.deviceAliveKey, currentTimeMillis).commit();
    }

    @Override // com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator.ProcessAliveReportDelegate
    public Bundle onProcessAliveReport(String str, Context context, long j, boolean z) {
        int i;
        LoggerFactory.getTraceLogger().info("ProcessAliveMonitor", "onProcessAliveReport");
        Bundle bundle = new Bundle();
        this.context = context;
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        Map<String, ?> all = sharedPreferences.getAll();
        long j2 = sharedPreferences.getLong("processAliveTime", 0L);
        long j3 = 0;
        if (all != null && all.size() > 0) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                try {
                    String key = entry.getKey();
                    if (key.startsWith("deviceAliveTime")) {
                        // A span's length is its last saved time minus the start encoded in its
                        // key, e.g. key "deviceAliveTime1000" with value 31000 adds 30000. A
                        // malformed key or non-Long value throws and is only logged, so that entry
                        // is skipped.
                        j3 += ((Long) entry.getValue()).longValue() - Long.parseLong(key.substring("deviceAliveTime".length()));
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("ProcessAliveMonitor", "onProcessAliveReport", th);
                }
            }
        }
        ProcessAliveHandler.getInstance();
        // Decide whether the app is currently in the foreground
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            i = TianyanLoggingStatus.isMonitorBackground() ? 0 : 1;
        } else if (MonitorSPCache.getInstance().getLong("gotoForegroundTime", 0L) == 0) {
            i = 0;
        } else if (!LoggerFactory.getProcessInfo().isMainProcessExist()) {
            MonitorSPCache.getInstance().putLong("gotoForegroundTime", 0L);
            i = 0;
        } else {
            i = 1;
        }
        if (i != 0) {
            long j4 = MonitorSPCache.getInstance().getLong("gotoForegroundTime", 0L);
            if (j4 != 0) {
                long j5 = MonitorSPCache.getInstance().getLong("onForegroundTimespan", 0L);
                long currentTimeMillis = System.currentTimeMillis();
                // Adds the interval since the last foreground mark to the running total, e.g. mark
                // 10000, now 25000, total 5000 gives 20000; moving the mark to now keeps the next
                // call from counting the same interval twice.
                long j6 = (currentTimeMillis - j4) + j5;
                SharedPreferences.Editor editor = MonitorSPCache.getInstance().getEditor();
                editor.putLong("onForegroundTimespan", j6);
                editor.putLong("gotoForegroundTime", currentTimeMillis);
                // apply writes to disk asynchronously so the main thread is not blocked; off the
                // main thread commit writes synchronously.
                if ("main".equalsIgnoreCase(Thread.currentThread().getName())) {
                    editor.apply();
                } else {
                    editor.commit();
                }
            }
        }
        long j7 = MonitorSPCache.getInstance().getLong("onForegroundTimespan", 0L);
        bundle.putString("processAliveTime", String.valueOf(j2));
        bundle.putString("deviceAliveTime", String.valueOf(j3));
        bundle.putString("foregroundTime", String.valueOf(j7));
        // On reset the totals already read into the bundle are kept, while stored counters, the
        // foreground total and the span start are zeroed or renewed.
        if (z) {
            sharedPreferences.edit().clear().commit();
            MonitorSPCache.getInstance().putLong("onForegroundTimespan", 0L);
            long currentTimeMillis2 = System.currentTimeMillis();
            MonitorSPCache.getInstance().putLong(this.cacheKey, currentTimeMillis2);
            this.deviceAliveKey = "deviceAliveTime" + currentTimeMillis2;
        }
        return bundle;
    }

    @Override // com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator.TimeTickTriggerDelegate
    public Object onTimeTickTrigger(String str, Context context, long j) {
        boolean firstTick = false;
        if (this.lastTickTime == 0) {
            // On the first tick the delta runs from the process launch time, so time before the
            // first tick is counted.
            this.lastTickTime = MonitorFactory.getTimestampInfo().getProcessCurrentLaunchNaturalTime();
            firstTick = true;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long j3 = currentTimeMillis - this.lastTickTime;
        if (firstTick || j3 >= reportIntervalMillis) {
            this.lastTickTime = currentTimeMillis;
            this.context = context;
            SharedPreferences sharedPreferences = this.context.getSharedPreferences(spName, Context.MODE_PRIVATE);
            // Read-add-commit keeps a running total across ticks; e.g. stored 60000 plus a 30000
            // delta becomes 90000.
            sharedPreferences.edit().putLong("processAliveTime", sharedPreferences.getLong("processAliveTime", 0L) + j3).commit();
            saveCurrentTime();
        }
        return null;
    }
}
