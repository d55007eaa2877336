/*
 * AspectJ around-closure that, when the advised call proceeds, runs
 * SyncBroadcastReceiver.handleSyncBroadcast with the receiver and intent taken from its captured
 * state array, then returns null.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class IntentAroundClosure extends AroundClosure {
    public IntentAroundClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        // state[0] is the advised receiver, state[2] the received intent
        Object[] state = this.state;
        SyncBroadcastReceiver.handleSyncBroadcast((SyncBroadcastReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
