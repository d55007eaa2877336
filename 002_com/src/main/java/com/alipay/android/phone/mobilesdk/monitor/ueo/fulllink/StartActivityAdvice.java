/*
 * Captures the moment an instrumented activity-start call begins executing and hands the work to a
 * background task. Only onExecutionBefore does anything: it wraps the timestamp, point name,
 * target and arguments in a StartActivityRunnable and posts it to the shared handler.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.StartActivityRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class StartActivityAdvice implements Advice {
    @Override
    public void onCallBefore(String point, Object target, Object[] args) {
    }

    @Override
    public Pair onCallAround(String point, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onCallAfter(String point, Object target, Object[] args) {
    }

    @Override
    public void onExecutionBefore(String point, Object target, Object[] args) {
        try {
            // The time is read here, before posting, so the task records when the call was
            // intercepted rather than when the handler gets to it.
            long time = System.currentTimeMillis();
            Runnable runnable = new StartActivityRunnable(time, point, target, args);
            HandlerFactory.getInstance().handler.post(runnable);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", throwable);
        }
    }

    @Override
    public Pair onExecutionAround(String point, Object target, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionAfter(String point, Object target, Object[] args) {
    }
}
