package com.alipay.mobile.aspect;

import android.util.Pair;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * Lets the advices registered with FrameworkPointCutManager see a woven call before and after it
 * runs. The pointcut of a call is its signature ("void a.b.C.m(String)"); an advice whose around
 * method answers (true, result) keeps the call from running and result is answered instead.
 */
public class AspectPointcutManager {
    private static final AspectPointcutManager INSTANCE = new AspectPointcutManager();

    public static AspectPointcutManager getInstance() {
        return INSTANCE;
    }

    private static boolean isExecution(JoinPoint joinPoint) {
        String kind = joinPoint.getKind();
        return JoinPoint.METHOD_EXECUTION.equals(kind) || JoinPoint.CONSTRUCTOR_EXECUTION.equals(kind);
    }

    /**
     * Runs the before and around advices of the call's pointcut. What the call throws goes on to
     * the caller (as a RuntimeException).
     */
    AspectPointcutEffect onAspectBefore_RuntimeException(JoinPoint joinPoint) {
        AspectPointcutEffect effect = new AspectPointcutEffect();
        if (joinPoint == null || joinPoint.getSignature() == null) {
            return effect;
        }
        String pointCut = joinPoint.getSignature().toString();
        Object thisPoint = joinPoint.getThis();
        Object[] args = joinPoint.getArgs();
        boolean execution = isExecution(joinPoint);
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
                effect.isAllowProceed = false;
                effect.resultIfRefuseProceed = around.second;
                break;
            }
        }
        return effect;
    }

    /**
     * Runs the after advices of the call's pointcut and answers the call's result.
     */
    Object onAspectAfter(JoinPoint joinPoint, Object result) {
        if (joinPoint == null || joinPoint.getSignature() == null) {
            return result;
        }
        String pointCut = joinPoint.getSignature().toString();
        boolean execution = isExecution(joinPoint);
        for (Advice advice : FrameworkPointCutManager.getInstance().getAdvices(pointCut)) {
            if (execution) {
                advice.onExecutionAfter(pointCut, joinPoint.getThis(), joinPoint.getArgs());
            } else {
                advice.onCallAfter(pointCut, joinPoint.getThis(), joinPoint.getArgs());
            }
        }
        return result;
    }
}
