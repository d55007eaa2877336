package com.alipay.android.app.assist;

import android.util.Pair;

import com.alipay.mobile.aspect.Advice;

/**
 * Advice at the framework's exit (registerExitListener): before the exit runs, the cashier's
 * cached session data is cleared (MspAssistUtil.resetSessionData). The other hooks do nothing and
 * the around hooks return null, so the exit itself proceeds.
 */
final class ExitPointCutAdvice implements Advice {
    public final void onCallBefore(String targetSignature, Object target, Object[] args) {
    }

    public final void onCallAfter(String targetSignature, Object target, Object[] args) {
    }

    public final Pair onCallAround(String targetSignature, Object target, Object[] args) {
        return null;
    }

    public final void onExecutionBefore(String targetSignature, Object target, Object[] args) {
        MspAssistUtil.resetSessionData();
    }

    public final void onExecutionAfter(String targetSignature, Object target, Object[] args) {
    }

    public final Pair onExecutionAround(String targetSignature, Object target, Object[] args) {
        return null;
    }
}
