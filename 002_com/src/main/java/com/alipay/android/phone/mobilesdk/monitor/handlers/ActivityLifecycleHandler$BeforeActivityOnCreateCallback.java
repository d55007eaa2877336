/*
 * Runnable that reports foreground to ClientAutoEventHandler with trigger "BeforeActivityOnCreate"
 * on every run, without touching the activity count. onMonitorForeground ignores the call when the
 * monitor is already in foreground.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

public final class ActivityLifecycleHandler$BeforeActivityOnCreateCallback implements Runnable {
    
    final ActivityLifecycleHandler handler;
    
    
    private ActivityLifecycleHandler$BeforeActivityOnCreateCallback(ActivityLifecycleHandler h) {
        super();
        this.handler = h;
    }
    
    public ActivityLifecycleHandler$BeforeActivityOnCreateCallback(ActivityLifecycleHandler h, byte ignored) {
        this(h);
    }
    
    
    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        ClientAutoEventHandler.getInstance().onMonitorForeground("BeforeActivityOnCreate");
    }
}
