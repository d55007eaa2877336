/*
 * Throttles incoming broadcasts. One is forwarded to the monitor manager only when at least the
 * configured tick gap has passed since the last forwarded one. Any error while handling it is
 * logged instead of thrown.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Broadcast receiver for health check ticks.
 */

public class HealthCheckReceiver extends BroadcastReceiver {


    /**
     * Elapsed realtime of the last forwarded broadcast. Starting at 0 lets the first broadcast
     * through once the device has been up longer than the gap.
     */
    private long lastCheckTime = 0;
    private AppHealthMonitorManager monitorManager;


    public HealthCheckReceiver(AppHealthMonitorManager monitorManager) {
        this.monitorManager = monitorManager;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null) {
                long current = SystemClock.elapsedRealtime();
                // The mark moves only when a broadcast is forwarded. With a 60000 ms gap and a
                // mark of 100000, a broadcast at 130000 is skipped and one at 160000 goes through.
                if (current - lastCheckTime < monitorManager.configure.monitorHealthTickTimeGap) {
                    LoggerFactory.getTraceLogger().info("HealthCheckReceiver", "Receive tick but in time gap( "
                            + (current - lastCheckTime) + " < " + monitorManager.configure.monitorHealthTickTimeGap + " ), just skip. action: " + intent.getAction());
                    return;
                }
                lastCheckTime = current;

                monitorManager.trackEventByBroadcast(2, intent.getAction());
                LoggerFactory.getTraceLogger().info("HealthCheckReceiver", "receive action on health check receiver and process it.");
            }

        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("HealthCheckReceiver", "onReceive error", t);
        }
    }
}
