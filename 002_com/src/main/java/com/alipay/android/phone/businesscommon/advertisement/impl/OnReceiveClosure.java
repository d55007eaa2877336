/*
 * Lets the aspect center run the real login-broadcast handling at the point it chooses.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class OnReceiveClosure extends AroundClosure {
    public OnReceiveClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] closureArgs) {
        // The run arguments are ignored. The receiver (slot 0) and intent (slot 2) come from the
        // state packed by LoginBroadcastReceiver.onReceive.
        Object[] state = this.state;
        LoginBroadcastReceiver.handleLoginBroadcast((LoginBroadcastReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
