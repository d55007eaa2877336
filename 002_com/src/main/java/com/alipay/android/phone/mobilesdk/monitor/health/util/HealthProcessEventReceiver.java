/*
 * Turns broadcast actions into monitor events: an action ending in ".health.ACTION_TICK" calls
 * traceEvent(2), and one ending in ".health.ACTION_FLUSH" calls traceEvent(3). Any other action is
 * only logged.
 */
package com.alipay.android.phone.mobilesdk.monitor.health.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Broadcast receiver for health process tick and flush events.
 */

public class HealthProcessEventReceiver extends BroadcastReceiver {


    private AppHealthMonitorManager monitorManager;


    public HealthProcessEventReceiver(AppHealthMonitorManager monitorManager) {
        this.monitorManager = monitorManager;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent != null) {

                // The source extra appears only in the log line, with "Unknown" substituted when
                // it is missing or empty.
                String source = intent.getStringExtra("source");
                if (TextUtils.isEmpty(source)) {
                    source = "Unknown";
                }

                // Suffix matching accepts the action under any prefix. A null action throws inside
                // the try and ends in the catch's error log.
                if (intent.getAction().endsWith(".health.ACTION_TICK")) {
                    monitorManager.traceEvent(2);
                } else if (intent.getAction().endsWith(".health.ACTION_FLUSH")) {
                    monitorManager.traceEvent(3);
                }

                LoggerFactory.getTraceLogger().info("HealthProcessEventReceiver", "receive health process event, event: " + intent.getAction() + ", source: " + source);
            }

        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("HealthProcessEventReceiver", "onReceive error", t);
        }
    }
}
