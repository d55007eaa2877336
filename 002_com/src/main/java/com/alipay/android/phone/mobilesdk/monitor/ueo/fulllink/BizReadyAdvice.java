/*
 * Records when onReady has finished for intercepted activities, fragments and applications. Only
 * onExecutionAfter does work: it stamps the time and posts a NativeBizReadyRunnable to the
 * HandlerFactory handler. Every other hook is a no-op, and the around hooks return null.
 */
package com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink;

import android.util.Pair;

import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.android.phone.mobilesdk.monitor.ueo.fulllink.runnable.NativeBizReadyRunnable;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BizReadyAdvice implements Advice {

    @Override
    public Pair onCallAround(String className, Object obj, Object[] args) {
        return null;
    }

    @Override
    public void onCallBefore(String className, Object obj, Object[] args) {

    }

    @Override
    public void onCallAfter(String className, Object obj, Object[] args) {

    }

    @Override
    public Pair onExecutionAround(String className, Object obj, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String className, Object obj, Object[] args) {

    }

    @Override
    public void onExecutionAfter(String className, Object obj, Object[] args) {
        try {
            // Taken before posting, so the time marks when onReady returned, not when the runnable
            // later runs.
            long clockTime = System.currentTimeMillis();
            Runnable runnable = new NativeBizReadyRunnable(clockTime, className, obj, args);
            HandlerFactory.getInstance().handler.post(runnable);
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().error("UeoFullLink", throwable);
        }
    }

}
