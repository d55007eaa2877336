/*
 * Around-closure that AliAspectCenter runs for the receiver's onReceive. It takes the receiver
 * from state slot 0 and the intent from slot 2, calls handleReceive, and returns null because the
 * wrapped method is void.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class OnReceiveClosure2 extends AroundClosure {
    public OnReceiveClosure2(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        LauncherStatusReceiver.handleReceive((LauncherStatusReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
