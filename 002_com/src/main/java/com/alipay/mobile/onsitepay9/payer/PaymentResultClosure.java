/*
 * Around-advice closure that, when run, passes the receiver in state slot 0 and the intent in slot
 * 2 to PaymentResultReceiver.handleResult and returns null.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class PaymentResultClosure extends AroundClosure {
    public PaymentResultClosure(Object[] args) {
        super(args);
    }

    public final Object run(Object[] args) {
        Object[] closureState = this.state;
        PaymentResultReceiver.handleResult((PaymentResultReceiver) closureState[0], (Intent) closureState[2]);
        return null;
    }
}
