/*
 * Around-advice closure that, when the aspect center proceeds, runs FollowReceiver's follow-status
 * handling with the receiver and intent held in its state array.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class OnReceiveClosure extends AroundClosure {
    public OnReceiveClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        FollowReceiver.onFollowStatusChanged((FollowReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
