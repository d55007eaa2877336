/*
 * Base class for APMTimer jobs that can report themselves finished. The static schedule helper
 * passes a job to the shared APMTimer only when the job is non-null and isCompleted() returns
 * false; it silently drops any other job.
 */
package com.alipay.android.phone.mobilesdk.monitor.handlers;

import com.alipay.android.phone.mobilesdk.apm.util.APMTimer;
import com.alipay.android.phone.mobilesdk.apm.util.APMTimerJob;

/**
 * 
 * 继承后台延时Job
 */
public abstract class AbstractBackgroundJob extends APMTimerJob {
    
    /**
     * 是否调度完成任务，这个方法需要override
     */
    protected abstract boolean isCompleted();
    
    
    public static void schedule(AbstractBackgroundJob job) {
        if(job == null || job.isCompleted()) {
            return;
        }
        APMTimer.getInstance().schedule(job);
    }
}
