package com.alipay.mobile.monitor.api;

import android.os.Bundle;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;

/**
 * The monitor the process binds at startup: it decides whether a consumer may use power or traffic
 * and records what was used.
 */
public interface MonitorContext {
    boolean isPowerConsumeAccept(BatteryID batteryID, String name);

    boolean isTraficConsumeAccept(DataflowID dataflowID, String name);

    void notePowerConsume(BatteryModel model);

    void noteTraficConsume(DataflowModel model);

    /** A smoothness unit starts or ends (unit type, unit id and control in the bundle). */
    void handleSmoothnessEvent(Bundle params);

    /** Whether smoothness (lag) sampling is running now. */
    boolean isSmoothnessSampleWork();

    /** Whether the app's notifications are allowed: 0 unknown, 2 switched off. */
    int notificationWhitelistStatus();

    /**
     * The client's alive settings as three strings: may it start by itself, is it kept alive, is
     * it locked in the recent tasks; null when they cannot be read.
     */
    String[] collectAliveStatus();

    /** The monitor's wakeup receiver was started by the client's own alarm ("autoWakeup"), whatever the background state. */
    void autoWakeupReceiver();

    /** Writes out now what the monitor logs hold in memory, as when its process is about to end. */
    default void flushMonitorData() {
        LoggerFactory.getLogContext().flush(null, false);
    }
}
