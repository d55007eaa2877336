package com.alipay.mobile.aspect;

import android.util.Pair;

/**
 * An advice for the call pointcuts only: subclasses write the three onCall methods, and the
 * execution pointcuts do nothing and let the method run.
 */
public abstract class CallAdvice implements Advice {

    @Override
    public void onExecutionBefore(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public void onExecutionAfter(String pointCut, Object thisPoint, Object[] args) {
    }

    @Override
    public Pair<Boolean, Object> onExecutionAround(String pointCut, Object thisPoint, Object[] args) {
        return null;
    }
}
