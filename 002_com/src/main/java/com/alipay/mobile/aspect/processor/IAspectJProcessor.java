package com.alipay.mobile.aspect.processor;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * Handles calls of one method (its class, name and parameter types) that the aspect weaving
 * routes through the aspect center. The flags choose how: bit 1 lets whenThrown answer a throwing
 * call, bit 2 lets afterMethodWithReturn replace the result, bit 4 hands the whole call to
 * whenIntercepted.
 */
public interface IAspectJProcessor {
    int FLAG_HANDLE_THROWN = 1;
    int FLAG_REPLACE_RETURN = 2;
    int FLAG_INTERCEPT = 4;

    Class getTargetClass();

    String getMethodName();

    /**
     * The parameter types of the method, or null to match every overload.
     */
    List getParameters();

    int getFlags();

    void beforeMethod(JoinPoint joinPoint, Object target);

    void afterMethod(JoinPoint joinPoint, Object target, Object result);

    Object afterMethodWithReturn(JoinPoint joinPoint, Object result, Object target);

    Object whenThrown(JoinPoint joinPoint, Throwable throwable, Object target);

    Object whenIntercepted(JoinPoint joinPoint, Object target);
}
