package com.alipay.mobile.aspect;

import android.util.Pair;

import org.aspectj.lang.JoinPoint;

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

    /**
     * Runs the before and around advices of the call's pointcut. What the call throws goes on to
     * the caller (as a RuntimeException).
     */
    AspectPointcutEffect onAspectBefore_RuntimeException(JoinPoint joinPoint) {
        AspectPointcutEffect effect = new AspectPointcutEffect();
        if (joinPoint == null || joinPoint.getSignature() == null) {
            return effect;
        }
        Pair<Boolean, Object> around = AspectProcessor.runBefore(AspectProcessor.isExecution(joinPoint.getKind()),
                joinPoint.getSignature().toString(), joinPoint.getThis(), joinPoint.getArgs());
        if (around != null) {
            effect.isAllowProceed = false;
            effect.resultIfRefuseProceed = around.second;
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
        AspectProcessor.runAfter(AspectProcessor.isExecution(joinPoint.getKind()),
                joinPoint.getSignature().toString(), joinPoint.getThis(), joinPoint.getArgs());
        return result;
    }
}
