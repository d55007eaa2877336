package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.ueo.UeoFullLinkOperator;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.ConfigManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Base for deferred monitoring tasks that carry the time captured when they were created. run
 * refreshes the shared config, skips all work while the full link is closed, then calls doRun with
 * the captured time and logs any throwable from it. Run duration is measured, and runs over three
 * seconds are logged as errors.
 */
public abstract class TimeStamperRunnable implements Runnable {
    private long startTime;

    public TimeStamperRunnable(long time) {
        startTime = time;
    }

    public abstract void doRun(long time);

    @Override
    public void run() {
        ConfigManager configManager = UeoFullLinkOperator.getInstance().configManager;
        configManager.updateConfig();
        // Checked on every run, so tasks already queued are dropped once config closes the full
        // link.
        if (!configManager.fullLinkClosed) {
            // uptimeMillis is monotonic, so wall-clock changes cannot distort the duration check.
            long uptimeMillis = SystemClock.uptimeMillis();
            try {
                doRun(startTime);
            } catch (Throwable e) {
                String name = getClass().getSimpleName();
                LoggerFactory.getTraceLogger().error("UeoFullLink", name, e);
            } finally {
                long uptimeMillis2 = SystemClock.uptimeMillis() - uptimeMillis;
                // Example: a doRun taking 3500 ms is logged as "doRun: spend 3500"; exactly 3000
                // ms is not.
                if (uptimeMillis2 > 3000L) {
                    LoggerFactory.getTraceLogger().error("UeoFullLink", "doRun: spend " + uptimeMillis2);
                }
            }
        }
    }
}
