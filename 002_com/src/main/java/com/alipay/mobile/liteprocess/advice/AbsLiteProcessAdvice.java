package com.alipay.mobile.liteprocess.advice;

import android.util.Pair;

import com.alipay.mobile.aspect.Advice;

/**
 * Base of the lite process's advices: only the execution of a pointcut that matchesPointCut
 * accepts is advised, before and around, by the subclass; calls and what comes after are not.
 */
public abstract class AbsLiteProcessAdvice implements Advice {

    protected abstract boolean matchesPointCut(String pointCut, Object thisPoint);

    protected abstract Pair onExecutionBefore(Object thisPoint, Object[] args);

    /** (true, result) replaces the method with result; null lets it run. */
    protected abstract Pair onExecutionAround(Object thisPoint, Object[] args);

    @Override
    public void onCallBefore(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public void onCallAfter(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair<Boolean, Object> onCallAround(String pointCut, Object thisPoint, Object[] args) {
        return null;
    }

    @Override
    public void onExecutionBefore(String pointCut, Object thisPoint, Object[] args) {
        if (matchesPointCut(pointCut, thisPoint)) {
            onExecutionBefore(thisPoint, args);
        }
    }

    @Override
    public void onExecutionAfter(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String pointCut, Object thisPoint, Object[] args) {
        if (matchesPointCut(pointCut, thisPoint)) {
            return onExecutionAround(thisPoint, args);
        }
        return null;
    }
}
