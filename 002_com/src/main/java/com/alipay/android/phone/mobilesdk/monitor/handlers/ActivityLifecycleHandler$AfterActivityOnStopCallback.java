/*
 * Runnable that takes back one count added by the on-start callback on the shared
 * ActivityLifecycleHandler. When the count reaches exactly zero, it reports background to
 * ClientAutoEventHandler with trigger "AfterActivityOnStop".
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

public final class ActivityLifecycleHandler$AfterActivityOnStopCallback implements Runnable {
    
    final ActivityLifecycleHandler handler;
    
    
    private ActivityLifecycleHandler$AfterActivityOnStopCallback(ActivityLifecycleHandler handler) {
        super();
        this.handler = handler;
    }
    
    /**
     * The byte argument is ignored; this public constructor only forwards to the private one.
     */
    public ActivityLifecycleHandler$AfterActivityOnStopCallback(ActivityLifecycleHandler handler, byte ignored) {
        this(handler);
    }
    
    
    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        handler.activityCount--;
        // The test is equality, so a count that has already gone below zero does not produce
        // another background report.
        if(handler.activityCount == 0) {
            ClientAutoEventHandler.getInstance().onMonitorBackground("AfterActivityOnStop");
        }
    }
}
