package com.alipay.android.phone.mobilesdk.monitor.handlers;

final class AppHealthTickTask implements Runnable {
    
    final AppHealthHandler handler;
    final String trigger;

    AppHealthTickTask(AppHealthHandler appHealthHandler, String trigger) {
        this.handler = appHealthHandler;
        this.trigger = trigger;
    }

    /**
     * Records the trigger as event type 0 through the static AppHealthHandler.onTrackEvent.
     */
    public final void run() {
        
        AppHealthHandler.onTrackEvent(trigger, 0);  
    }
}
