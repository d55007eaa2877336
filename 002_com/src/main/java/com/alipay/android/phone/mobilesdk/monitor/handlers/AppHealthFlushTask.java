/*
 * Runnable that, in order, calls AppHealthHandler.setReceiverRegistered with false, calls the
 * handler's refreshSubscriptions, records the trigger as event type 1, and then passes the trigger
 * to onBroadcastTrackEvent only when at least the configured flush gap has passed since the
 * handler's lastTickTime.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import android.os.SystemClock;

import com.alipay.android.phone.mobilesdk.monitor.health.AppHealthMonitorManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AppHealthFlushTask implements Runnable {
    
    final AppHealthHandler handler;
    final String trigger;

    AppHealthFlushTask(AppHealthHandler appHealthHandler, String trigger) {
        this.handler = appHealthHandler;
        this.trigger = trigger;
    }

    public final void run() {
         AppHealthHandler.setReceiverRegistered(handler, false);
        handler.refreshSubscriptions();
        AppHealthHandler.onTrackEvent(trigger, 1);
        final long elapsed = SystemClock.elapsedRealtime();
        final AppHealthMonitorManager manager = AppHealthMonitorManager.getInstance();
        // Throttle on the monotonic clock. With the default gap of 600000 ms, a run 240000 ms
        // after lastTickTime is only logged. At 600000 ms or more, lastTickTime moves to now
        // first, so the next run measures its gap from this one.
        if (elapsed - handler.lastTickTime < manager.configure.monitorHealthFlushTimeGap) {
            LoggerFactory.getTraceLogger().info(
                "AppHealthHandler", "Send flush event but in time gap( " + (elapsed - handler.lastTickTime) 
                    +" < " + manager.configure.monitorHealthFlushTimeGap 
                    + " ), just skip. trigger: " + trigger);
        } else {
            
            handler.lastTickTime = elapsed;
            AppHealthHandler.onBroadcastTrackEvent(trigger);
        }
    }
}
