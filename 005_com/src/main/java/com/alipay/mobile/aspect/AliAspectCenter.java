package com.alipay.mobile.aspect;

import com.alipay.mobile.aspect.processor.IAspectJProcessor;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The around advice that woven calls (content resolver, camera, sensors, receivers, files...) go
 * through: the processor registered for the called method may watch it before and after, handle
 * what it throws, replace its result or take its place. Without processors (useAspectProcessor
 * off) the call simply proceeds.
 */
public class AliAspectCenter {
    private static final String TAG = "AliAspectCenter";
    private static final AliAspectCenter INSTANCE = new AliAspectCenter();

    /**
     * Cleared when the processors could not be registered.
     */
    public static boolean useAspectProcessor = true;

    public static AliAspectCenter aspectOf() {
        return INSTANCE;
    }

    /**
     * Runs the join point as its processor says and answers the call's result.
     */
    public Object doAspect(ProceedingJoinPoint joinPoint) {
        IAspectJProcessor processor = useAspectProcessor ? AspectJProcessorManager.get().obtainProcessor(joinPoint) : null;
        if (processor == null) {
            return proceed(joinPoint);
        }
        Object target = joinPoint.getTarget();
        int flags = processor.getFlags();
        if ((flags & IAspectJProcessor.FLAG_INTERCEPT) != 0) {
            try {
                return processor.whenIntercepted(joinPoint, target);
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, t);
                return proceed(joinPoint);
            }
        }
        try {
            processor.beforeMethod(joinPoint, target);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
        Object result;
        if ((flags & IAspectJProcessor.FLAG_HANDLE_THROWN) != 0) {
            try {
                result = joinPoint.proceed();
            } catch (Throwable t) {
                return processor.whenThrown(joinPoint, t, target);
            }
        } else {
            result = proceed(joinPoint);
        }
        try {
            Object after = processor.afterMethodWithReturn(joinPoint, result, target);
            if ((flags & IAspectJProcessor.FLAG_REPLACE_RETURN) != 0) {
                return after;
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, t);
        }
        return result;
    }

    /**
     * Proceeds; what the call throws goes on unchanged (a checked throwable wrapped in a
     * RuntimeException).
     */
    private static Object proceed(ProceedingJoinPoint joinPoint) {
        try {
            return joinPoint.proceed();
        } catch (RuntimeException e) {
            throw e;
        } catch (Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
