/*
 * Runnable doing the same read as the load task, with a different log message. Running it after
 * onBootCompleted has stored 1 copies that new value into the handler's autoStartStatus.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.logmonitor.util.MonitorSPMulti;

public final class AutoStartStatusReloadTask implements Runnable {
    
    final ProcessAliveHandler handler;
    
    public AutoStartStatusReloadTask(ProcessAliveHandler processAliveHandler) {
        this.handler = processAliveHandler;
    }

    public final void run() {
        
        try {
            // A failure here is caught and logged, and the handler keeps whatever status it held
            // before.
            handler.autoStartStatus = MonitorSPMulti.getInstance().getInt("autostart_status");
            LoggerFactory.getTraceLogger().info("ProcessAlive", "reload AutoStartStatus from sp, value: "+handler.autoStartStatus );
        } catch (Throwable e) {
            
            LoggerFactory.getTraceLogger().error("ProcessAlive", e);
        }
    }

}
