/*
 * Posted as the timeout task for TimeOutTracker, this Runnable races the real location callback
 * for a single execution claim. Both sides go through the synchronized markExecuted, so exactly
 * one of them proceeds: if the timeout wins, it reports a failure to the listener through
 * LbsUtil.notifyLocationFailed.
 */
package com.alipay.mobilelbs.biz.util;

import android.os.Handler;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.OnLBSLocationListener;

final class TimeoutRunnable implements Runnable
{
    private Handler handler;
    private OnLBSLocationListener listener;
    private String bizType;
    private long overTime;
    /**
     * Set once by the first markExecuted call and never cleared, so each instance decides only one
     * race.
     */
    private boolean executed;
    /**
     * Records the winner: 1 when the timeout claimed first, 0 when any other source did; later
     * calls read it back unchanged.
     */
    private int flag;
    
    public TimeoutRunnable(final OnLBSLocationListener listener, final Handler handler, final String bizType, final long overTime) {
        this.flag = 0;
        this.bizType = bizType;
        this.overTime = overTime;
        this.listener = listener;
        this.handler = handler;
    }
    
    // The first caller wins; returns 1 if the timeout was the first to claim execution.
    public final int markExecuted(final String s) {
        synchronized (this) {
            LoggerFactory.getTraceLogger().info("TimeOutTracker", "TimeoutRunnable, hasExecuted,bizType=" + this.bizType + ",executeFlag=" + this.executed + ",source=" + s);
            if (this.executed) {
                LoggerFactory.getTraceLogger().info("TimeOutTracker", "TimeoutRunnable, hasExecuted, executeFlag = true, mFlag=" + this.flag);
                return this.flag;
            }
            // Only this exact source string marks the timeout as the winner; any other string,
            // including null, leaves flag at 0.
            if ("timeout_flag".equals(s)) {
                this.flag = 1;
            }
            LoggerFactory.getTraceLogger().info("TimeOutTracker", "TimeoutRunnable, hasExecuted, executeFlag = false, mFlag=" + this.flag);
            this.executed = true;
            return this.flag;
        }
    }
    
    public final void run() {
        // Non-zero means this call was the first claim, so the failure is sent; if the real result
        // got there first, the timeout does nothing.
        if (this.markExecuted("timeout_flag") != 0) {
            LoggerFactory.getTraceLogger().info("TimeOutTracker", "TimeoutRunnable,run,bizType=" + this.bizType + " isTimeout, overTime=" + this.overTime);
            // The failure goes through the handler given at construction, not the main handler
            // that ran this task.
            LbsUtil.notifyLocationFailed(this.handler, this.listener, LbsUtil.buildErrorResultFromCode(-1));
        }
    }
}
