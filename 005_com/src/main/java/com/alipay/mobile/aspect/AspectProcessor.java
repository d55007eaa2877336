package com.alipay.mobile.aspect;

import android.util.Pair;

import org.aspectj.lang.JoinPoint;

/**
 * The processor of AspectAdvice: told of a woven call by its parts (kind, declaring type, name,
 * signature, source location, caller, target, arguments), it lets the advices registered with
 * FrameworkPointCutManager at the call's signature see it before (prepareAspect, false when an
 * around advice takes the call's place) and after (doAspect).
 */
public class AspectProcessor {

    private static boolean isExecution(String kind) {
        return JoinPoint.METHOD_EXECUTION.equals(kind) || JoinPoint.CONSTRUCTOR_EXECUTION.equals(kind);
    }

    public boolean prepareAspect(String kind, String declaringTypeName, String methodName, String signature,
            String sourceLocation, Object thisPoint, Object target, Object[] args) {
        boolean execution = isExecution(kind);
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(signature)) {
            if (execution) {
                advice.onExecutionBefore(signature, thisPoint, args);
            } else {
                advice.onCallBefore(signature, thisPoint, args);
            }
        }
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(signature)) {
            Pair<Boolean, Object> around = execution ? advice.onExecutionAround(signature, thisPoint, args)
                    : advice.onCallAround(signature, thisPoint, args);
            if (around != null && around.first != null && around.first) {
                return false;
            }
        }
        return true;
    }

    public void doAspect(String kind, String declaringTypeName, String methodName, String signature,
            String sourceLocation, Object result, Object thisPoint, Object target, Object[] args) {
        boolean execution = isExecution(kind);
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(signature)) {
            if (execution) {
                advice.onExecutionAfter(signature, thisPoint, args);
            } else {
                advice.onCallAfter(signature, thisPoint, args);
            }
        }
    }
}
