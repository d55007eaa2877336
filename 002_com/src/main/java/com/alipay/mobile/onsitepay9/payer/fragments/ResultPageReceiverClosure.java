/*
 * AspectJ closure that resumes a ResultPageReceiver broadcast by calling handleResultPage with the
 * captured intent.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ResultPageReceiverClosure extends AroundClosure {
    public ResultPageReceiverClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        // Slot 0 holds the receiver and slot 2 the intent; the context in slot 1 is not needed.
        ResultPageReceiver resultPageReceiver = (ResultPageReceiver) this.state[0];
        resultPageReceiver.handleResultPage((Intent) this.state[2]);
        return null;
    }
}
