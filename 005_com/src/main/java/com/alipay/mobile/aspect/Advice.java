package com.alipay.mobile.aspect;

import android.util.Pair;

/**
 * Code run at the pointcuts (method signatures) it is registered for with
 * FrameworkPointCutManager: before, after or around a call to the method, or its execution.
 * An around method answers (true, result) to replace the method with result, or null or
 * (false, ...) to let it run.
 */
public interface Advice {

    void onCallBefore(String pointCut, Object thisPoint, Object[] args);

    void onCallAfter(String pointCut, Object thisPoint, Object[] args);

    Pair<Boolean, Object> onCallAround(String pointCut, Object thisPoint, Object[] args);

    void onExecutionBefore(String pointCut, Object thisPoint, Object[] args);

    void onExecutionAfter(String pointCut, Object thisPoint, Object[] args);

    Pair<Boolean, Object> onExecutionAround(String pointCut, Object thisPoint, Object[] args);
}
