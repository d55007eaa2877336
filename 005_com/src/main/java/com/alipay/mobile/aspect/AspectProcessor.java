package com.alipay.mobile.aspect;

import android.util.Pair;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * The processor of AspectAdvice: told of a woven call by its parts (kind, declaring type, name,
 * signature, source location, caller, target, arguments), it lets the advices registered with
 * FrameworkPointCutManager at the call's signature see it before (prepareAspect, false when an
 * around advice takes the call's place) and after (doAspect).
 */
public class AspectProcessor {

    static boolean isExecution(String kind) {
        return JoinPoint.METHOD_EXECUTION.equals(kind) || JoinPoint.CONSTRUCTOR_EXECUTION.equals(kind);
    }

    /**
     * Runs the before advices of the pointcut, then its around advices up to the first that
     * answers (true, result): that answer, or null when the call may run.
     */
    static Pair<Boolean, Object> runBefore(boolean execution, String pointCut, Object thisPoint, Object[] args) {
        List<Advice> advices = FrameworkPointCutManager.getInstance().getAdvices(pointCut);
        for (Advice advice : advices) {
            if (execution) {
                advice.onExecutionBefore(pointCut, thisPoint, args);
            } else {
                advice.onCallBefore(pointCut, thisPoint, args);
            }
        }
        for (Advice advice : advices) {
            Pair<Boolean, Object> around = execution ? advice.onExecutionAround(pointCut, thisPoint, args)
                    : advice.onCallAround(pointCut, thisPoint, args);
            if (around != null && around.first != null && around.first) {
                return around;
            }
        }
        return null;
    }

    static void runAfter(boolean execution, String pointCut, Object thisPoint, Object[] args) {
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(pointCut)) {
            if (execution) {
                advice.onExecutionAfter(pointCut, thisPoint, args);
            } else {
                advice.onCallAfter(pointCut, thisPoint, args);
            }
        }
    }

    public boolean prepareAspect(String kind, String declaringTypeName, String methodName, String signature,
            String sourceLocation, Object thisPoint, Object target, Object[] args) {
        return runBefore(isExecution(kind), signature, thisPoint, args) == null;
    }

    public void doAspect(String kind, String declaringTypeName, String methodName, String signature,
            String sourceLocation, Object result, Object thisPoint, Object target, Object[] args) {
        runAfter(isExecution(kind), signature, thisPoint, args);
    }
}
