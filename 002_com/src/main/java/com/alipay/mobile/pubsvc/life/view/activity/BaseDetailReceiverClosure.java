/*
 * Body that the aspect center runs for BaseDetailReceiver.onReceive. It takes the receiver and the
 * intent from the state array at indexes 0 and 2, calls handleBroadcast, and returns null.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class BaseDetailReceiverClosure extends AroundClosure {
    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] args) {
        Object[] state = this.state;
        BaseDetailReceiver.handleBroadcast((BaseDetailReceiver) state[0], (Intent) state[2]);
        return null;
    }

    public BaseDetailReceiverClosure(Object[] args) {
        super(args);
    }
}
