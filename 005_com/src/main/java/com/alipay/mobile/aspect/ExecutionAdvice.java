package com.alipay.mobile.aspect;

import android.util.Pair;

/**
 * An advice for the execution pointcuts only: subclasses write the three onExecution methods, and
 * the call pointcuts do nothing and let the call run.
 */
public abstract class ExecutionAdvice implements Advice {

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
}
