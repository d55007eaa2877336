package com.alipay.mobile.aspect;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;

/**
 * What the pointcuts registered for a woven call decided before it: whether the call may run, and
 * what the caller gets instead when it may not, or when it throws and the throwable is not to go on.
 */
public class AspectPointcutEffect {
    private static final String TAG = "AspectPointcutEffect";

    public boolean isAllowProceed = true;

    public boolean isThrowExceptionOnCatch = true;

    public Object resultIfRefuseProceed;

    public Object resultIfNotThrowOnCatch;

    /**
     * Logs what the woven call threw, with the place of the call.
     */
    void onPrintException(JoinPoint joinPoint, Throwable throwable) {
        String where = joinPoint == null ? "" : String.valueOf(joinPoint.getSignature());
        LoggerFactory.getTraceLogger().warn(TAG, "exception at " + where + ": " + throwable);
    }
}
