/*
 * Enforces a deadline on a location request by posting a TimeoutRunnable to the main looper when
 * timing starts. When a real result arrives, the caller asks hasTimeOutExecuted; that claims the
 * shared one-shot flag and cancels the pending timeout unless the timeout already claimed it. Call
 * startTiming first and hasTimeOutExecuted once per result.
 */
package com.alipay.mobilelbs.biz.util;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

public final class TimeOutTracker
{
    private String bizType;
    private long overTime;
    private TimeoutRunnable timeoutTask;
    private Handler mainHandler;
    
    public TimeOutTracker(final OnLBSLocationListener listener, final Handler handler, final String bizType, final long overTime) {
        this.overTime = overTime;
        this.bizType = bizType;
        // The timeout is always scheduled on the main thread, while the handler passed in is only
        // handed to the TimeoutRunnable for delivering the failure.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new TimeoutRunnable(listener, handler, bizType, overTime);
    }
    
    public final void startTiming() {
        LoggerFactory.getTraceLogger().info("TimeOutTracker", "startTiming,bizType=" + this.bizType + ",mOverTime=" + this.overTime);
        // A zero or negative overTime disables the timeout entirely, so nothing is posted.
        if (this.overTime > 0L) {
            this.mainHandler.postDelayed(this.timeoutTask, this.overTime);
        }
    }
    
    public final boolean hasTimeOutExecuted(final String s) {
        LoggerFactory.getTraceLogger().info("TimeOutTracker", "hasTimeOutExecuted,bizType=" + this.bizType + ",mOverTime=" + this.overTime + ",source=" + s);
        boolean b = true;
        // With timing disabled, no timeout can have fired, so the answer is false without touching
        // the task's flag.
        if (this.overTime > 0L) {
            // markExecuted returns 1 only when the timeout claimed execution first; any other
            // result means this caller won, so the still-pending timeout is removed and false
            // tells the caller to deliver its own result.
            if (this.timeoutTask.markExecuted(s) != 1) {
                LoggerFactory.getTraceLogger().info("TimeOutTracker", "hasTimeOutExecuted,bizType,removeCallback");
                b = false;
                this.mainHandler.removeCallbacks(this.timeoutTask);
            }
        }
        else {
            b = false;
        }
        return b;
    }
}
