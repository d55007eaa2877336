package com.alipay.mobile.aspect.processor;

import org.aspectj.lang.JoinPoint;

/**
 * A processor that only watches the call: it runs before and after it and leaves its result and
 * its exceptions as they are.
 */
public abstract class AbsNormalAspectJProcessor implements IAspectJProcessor {

    @Override
    public int getFlags() {
        return 0;
    }

    @Override
    public Object afterMethodWithReturn(JoinPoint joinPoint, Object result, Object target) {
        afterMethod(joinPoint, target, result);
        return result;
    }

    /**
     * Passes the call's exception on unchanged; a checked one is wrapped.
     */
    @Override
    public Object whenThrown(JoinPoint joinPoint, Throwable throwable, Object target) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }

    /**
     * A watching processor does not take calls over.
     */
    @Override
    public Object whenIntercepted(JoinPoint joinPoint, Object target) {
        throw new UnsupportedOperationException(getClass().getName() + " does not intercept " + joinPoint);
    }
}
