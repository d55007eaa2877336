/*
 * An AspectJ around closure that, when proceeded, runs the pay-code receiver's long-link message
 * handler with values from the captured state.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class PayCodeReceiverClosure extends AroundClosure {
    public PayCodeReceiverClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        // The argument array is ignored; state slot 0 must hold the receiver and slot 2 the
        // Intent, and slot 1 is not read.
        Object[] objArr2 = this.state;
        BasicFacePayFragment.PayCodeBroadcastReceiver.handleLongLinkMessage((BasicFacePayFragment.PayCodeBroadcastReceiver) objArr2[0], (Intent) objArr2[2]);
        return null;
    }
}
