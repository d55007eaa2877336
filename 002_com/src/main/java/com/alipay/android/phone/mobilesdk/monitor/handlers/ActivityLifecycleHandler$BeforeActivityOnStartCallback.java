/*
 * Runnable that counts one started activity on the shared ActivityLifecycleHandler. It reports
 * foreground only when the count goes from zero to one, and pairs with the on-stop callback that
 * decrements the count. On this instance's first run it also queries
 * TianyanLoggingStatus.isMonitorBackground() and discards the result.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import com.alipay.tianyan.mobilesdk.TianyanLoggingStatus;

public final class ActivityLifecycleHandler$BeforeActivityOnStartCallback implements Runnable {
    
    final ActivityLifecycleHandler handler;
    
    // true until the first run of this callback
    private boolean firstStart;
    
    
    private ActivityLifecycleHandler$BeforeActivityOnStartCallback(ActivityLifecycleHandler h) {
        super();
        this.handler = h;
        this.firstStart = true;
    }
    
    public ActivityLifecycleHandler$BeforeActivityOnStartCallback(ActivityLifecycleHandler h, byte ignored) {
        this(h);
    }
    
    
    /**
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        // For example, if one activity is already started (count 1), a second start makes the
        // count 2, so nothing is reported.
        handler.activityCount++;
        if(handler.activityCount == 1) {
            ClientAutoEventHandler.getInstance().onMonitorForeground("BeforeActivityOnStart");//前台日志开启
        }
        
        if(firstStart) {
            TianyanLoggingStatus.isMonitorBackground(); // fetch tianyan logging status
        }
        // Cleared after every run, so the status query happens only once for each callback
        // instance.
        firstStart = false;
    }
}
