/*
 * Each run reads the main looper monitor's current dispatch timestamp. If the same nonzero
 * timestamp shows up on two runs in a row, the message is taken to be still in progress. When the
 * time since that dispatch reaches the jank threshold, the run captures the main thread's stack
 * once for that dispatch. The monitor's dispatchTime and lastTimestamp are read and written under
 * the MainLooperMonitor.class lock, while stack capture and logging happen outside it. New stacks
 * are de-duplicated through the shared activeMonitors set and always go to the trace log, but only
 * sampled clients also report them to the APM logger.
 */
package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.os.SystemClock;
import android.util.Log;

import com.alipay.android.phone.mobilesdk.apm.anr.old.ANRError;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

final class LagCheckJob extends APMTimerJob {
    final MainLooperMonitor monitor;
    /**
     * The dispatch timestamp seen on the previous run; 0 means there is no baseline yet, so the
     * next run only records one and returns.
     */
    private long lastLooperTime = 0;

    private LagCheckJob(MainLooperMonitor monitor) {
        this.monitor = monitor;
    }

    LagCheckJob(MainLooperMonitor monitor, byte unused) {
        this(monitor);
    }

    @Override
    protected final void run() {
        long currentTimeMillis = SystemClock.elapsedRealtime();
        ANRError error = null;
        String stack = null;
        boolean choosen = false;
        long lagTime = 0;
        if (this.monitor.calStarted) {
            synchronized (MainLooperMonitor.class) {
                if (lastLooperTime == 0) {
                    lastLooperTime = this.monitor.dispatchTime;
                    return;
                } else {
                    //每次dispatchTime = 0 重置lastLooperTime
                    if (this.monitor.dispatchTime == 0) {
                        lastLooperTime = 0;
                        return;
                    }
                    // A changed timestamp means the main thread has moved on to another message,
                    // so this run only re-baselines; only an unchanged timestamp can count as a
                    // lag.
                    if (lastLooperTime != this.monitor.dispatchTime) {
                        lastLooperTime = this.monitor.dispatchTime;
                        return;
                    }
                }
                // Example: one run records a dispatch at 1000, and a run at 1300 still sees it, so
                // lagTime is 300; it is reported if the threshold is at most 300.
                lagTime = currentTimeMillis - lastLooperTime;
                // Checking against lastTimestamp stops one long dispatch from being reported again
                // on each later run while it is still stuck.
                if (lagTime >= MainLooperMonitor.jankThresholdMs && lastLooperTime != this.monitor.lastTimestamp) {
                    choosen = true;
                    this.monitor.lastTimestamp = lastLooperTime;
                }
            }
            if (choosen) {
                error = ANRError.NewMainOnly();
                stack = Log.getStackTraceString(error);
                // A stack already in the set is not logged again; once the set holds 10 or more
                // entries it is emptied, so those stacks can be reported again.
                if (MainLooperMonitor.activeMonitors.contains(stack)) {
                    if (MainLooperMonitor.activeMonitors.size() >= 10) {
                        MainLooperMonitor.activeMonitors.clear();
                    }
                } else {
                    MainLooperMonitor.activeMonitors.add(stack);
                    if (SmoothnessUtil.isSampled()) {
                        Map extParam = new HashMap();
                        extParam.put("stackFrame", stack);
                        extParam.put("currentPage", this.monitor.scene);
                        extParam.put("isTinyApp", this.monitor.tinyApp ? "1" : "0");
                        extParam.put("lagAppId", this.monitor.appId);
                        extParam.put("appType", this.monitor.appType);
                        extParam.put("lagTime", String.valueOf(lagTime));
                        LoggerFactory.getMonitorLogger().apm("performance", "lag", null, extParam);
                    }
                    LoggerFactory.getTraceLogger()
                            .error("MainLooperMonitor", new StringBuilder("AppID:").append(this.monitor.appId)
                                    .append(" isTinyApp:").append(this.monitor.tinyApp).append(" ActivityName:").append
                                             (this.monitor.scene)
                                    .append(" showing takes around ").append(MainLooperMonitor.jankThresholdMs).append("-")
                                    .append(MainLooperMonitor.jankThresholdMs + 250L).append(" ms.").toString(), error);
                }
            }
        }
    }

}
