/*
 * Aspect advice whose only active hook is execution-around. Every intercepted execution calls
 * TradeManager's interception handling. The call-before, call-after and call-around hooks are
 * empty, as are the execution-before and execution-after hooks. The target signature, target
 * object and arguments are ignored in every hook.
 */
package com.alipay.android.app.assist;

import android.util.Pair;

import com.alipay.android.app.base.trade.TradeManager;
import com.alipay.mobile.aspect.Advice;

final class TradeManagerAdvice implements Advice {
    final MspUtilInterfaceImpl impl;

    TradeManagerAdvice(MspUtilInterfaceImpl mspuiimpl) {
        impl = mspuiimpl;
    }

    public final void onCallBefore(String targetSignature, Object target, Object[] args) {
    }

    public final void onCallAfter(String targetSignature, Object target, Object[] args) {
    }

    public final Pair onCallAround(String targetSignature, Object target, Object[] args) {
        return null;
    }

    public final void onExecutionBefore(String targetSignature, Object target, Object[] args) {
    }

    public final void onExecutionAfter(String targetSignature, Object target, Object[] args) {
    }

    // Hands the intercepted execution to the trade manager; returning null lets the original proceed.
    public final Pair onExecutionAround(String targetSignature, Object target, Object[] args) {
        // Runs for any intercepted execution, whatever the target or arguments.
        TradeManager.getInstance().handleInterception();
        return null;
    }
}
