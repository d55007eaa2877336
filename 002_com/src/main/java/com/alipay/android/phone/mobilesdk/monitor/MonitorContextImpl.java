package com.alipay.android.phone.mobilesdk.monitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;

import com.alipay.android.phone.mobilesdk.apm.smoothness.MainLooperMonitor;
import com.alipay.android.phone.mobilesdk.apm.smoothness.SmoothnessEventHandler;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;
import com.alipay.mobile.monitor.api.ClientMonitor;
import com.alipay.mobile.monitor.api.MonitorContext;
import com.alipay.mobile.monitor.api.MonitorFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The monitor that MonitorFactory hands out. Traffic is refused and summed by ClientMonitor (its
 * degrade config); power use is never refused and is written to the monitor log; smoothness units
 * go to the APM SmoothnessEventHandler.
 */
public class MonitorContextImpl implements MonitorContext {
    private static final String TAG = "MonitorContext";

    public final Context context;

    public MonitorContextImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean isPowerConsumeAccept(BatteryID batteryID, String name) {
        return true;
    }

    @Override
    public boolean isTraficConsumeAccept(DataflowID dataflowID, String name) {
        return ClientMonitor.getInstance().isTraficConsumeAccept(name);
    }

    @Override
    public void notePowerConsume(BatteryModel model) {
        Map<String, String> params = new HashMap<String, String>();
        if (model.params != null) {
            params.putAll(model.params);
        }
        params.put("bundle", model.bundle);
        params.put("diff", String.valueOf(model.diff));
        LoggerFactory.getMonitorLogger().apm("battery", String.valueOf(model.type), null, params);
    }

    @Override
    public void noteTraficConsume(DataflowModel model) {
        ClientMonitor.getInstance().noteTraficConsume(model.url, model.reqSize, model.respSize);
    }

    @Override
    public void handleSmoothnessEvent(Bundle params) {
        SmoothnessEventHandler.getInstance(context).handleUnitEvent(params.getString("SMOOTH_MONITOR_UNIT_TYPE"),
                params.getString("SMOOTH_MONITOR_UNIT_ID"), params.getString("UNIT_MONITOR_CONTROL"));
    }

    @Override
    public boolean isSmoothnessSampleWork() {
        return MainLooperMonitor.isCalRunning();
    }

    /**
     * Auto start, keep alive and the recent-tasks lock are phone makers' settings that plain
     * Android does not expose, so nothing is collected and the caller leaves them out.
     */
    @Override
    public String[] collectAliveStatus() {
        return null;
    }

    /**
     * An automatic wakeup costs power: it goes to the monitor log, like the charger events.
     */
    @Override
    public void autoWakeupReceiver() {
        LoggerFactory.getTraceLogger().info(TAG, "autoWakeupReceiver");
        LoggerFactory.getMonitorLogger().apm("battery", "autoWakeup", null, new HashMap<String, String>());
    }

    /**
     * 1 when the app's notifications are allowed, 2 when they are switched off, 0 when the system
     * could not tell.
     */
    @Override
    public int notificationWhitelistStatus() {
        try {
            return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 2;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "notificationWhitelistStatus", e);
            return 0;
        }
    }

    /**
     * What the monitor's receivers hear: the phone shutting down writes out the monitor logs, as
     * the process is about to end; the charger plugged in or out goes to the monitor log.
     */
    static void onMonitorIntent(Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        LoggerFactory.getTraceLogger().info(TAG, "onMonitorIntent: " + action);
        if (Intent.ACTION_SHUTDOWN.equals(action)) {
            MonitorContext monitorContext = MonitorFactory.getMonitorContext();
            if (monitorContext != null) {
                monitorContext.flushMonitorData();
            }
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action) || Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("charging", String.valueOf(Intent.ACTION_POWER_CONNECTED.equals(action)));
            LoggerFactory.getMonitorLogger().apm("battery", "power", null, params);
        }
    }
}
