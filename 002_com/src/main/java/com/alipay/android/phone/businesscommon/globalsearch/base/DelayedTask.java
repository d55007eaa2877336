/*
 * Holds one queued Runnable with its requested delay and the wall-clock time it was queued, so
 * TaskQueueRunner can post it with only the remaining delay.
 */
package com.alipay.android.phone.businesscommon.globalsearch.base;

final class DelayedTask {
    final BaseSearchFragment fragment;
    Runnable	task;
    long	postTime;
    long	delayMillis	= 0;

    public DelayedTask(BaseSearchFragment fragment, Runnable run, long delay) {
        this.fragment = fragment;
        delayMillis = 0;
        task = run;
        delayMillis = delay;
        postTime = System.currentTimeMillis();
    }
}
