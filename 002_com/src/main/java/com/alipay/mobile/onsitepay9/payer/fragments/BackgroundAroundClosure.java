/*
 * Closure that the aspect center runs for BackgroundReceiver.onReceive. run ignores its argument
 * and works from the stored state.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import org.aspectj.runtime.internal.AroundClosure;

public final class BackgroundAroundClosure extends AroundClosure {
    public BackgroundAroundClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] args) {
        // state[0] is objArr[0] from onReceive, so that slot must hold the receiver or this cast
        // fails.
        BackgroundReceiver.checkInvalidateOnBackground((BackgroundReceiver) this.state[0]);
        return null;
    }
}
