/*
 * Runnable that copies the stored autostart_status integer from MonitorSPMulti into the handler's
 * autoStartStatus field, the value getAutoStartStatusAndWeight falls back on when the platform
 * reports state 0.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.util.MonitorSPMulti;

public final class AutoStartStatusLoadTask implements Runnable {
    
    final ProcessAliveHandler handler;

    public AutoStartStatusLoadTask(ProcessAliveHandler processAliveHandler) {
        this.handler = processAliveHandler;
    }

    public final void run() {
        
        try {
            // Any failure is caught below and only logged, leaving the field at its previous value
            // (0 until first set).
            handler.autoStartStatus = MonitorSPMulti.getInstance().getInt("autostart_status");
            LoggerFactory.getTraceLogger().info("ProcessAlive", "load AutoStartStatus from sp, value: "+handler.autoStartStatus);
        } catch (Throwable e) {
            
            LoggerFactory.getTraceLogger().error("ProcessAlive", e);
        }
    }

}
