/*
 * AspectJ around-closure whose run passes the receiver and intent from its state array to
 * PPServiceReceiver.handleBroadcast, ignoring its run arguments.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class PPServiceReceiverClosure extends AroundClosure {
    public PPServiceReceiverClosure(Object[] state) {
        super(state);
    }

    // state holds: receiver, context, intent, join point
    @Override
    public final Object run(Object[] args) {
        PPServiceReceiver.handleBroadcast((PPServiceReceiver) this.state[0], (Intent) this.state[2]);
        return null;
    }
}
