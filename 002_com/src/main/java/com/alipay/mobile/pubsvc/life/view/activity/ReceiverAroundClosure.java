/*
 * Around-advice closure built by LifeHomeReceiver.onReceive. run takes the receiver from state
 * slot 0 and the Intent from slot 2, calls handleIntent and returns null.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ReceiverAroundClosure extends AroundClosure{

	public ReceiverAroundClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public final Object run(Object[] args)
    {
        Object[] state = this.state;
        LifeHomeReceiver receiver = (LifeHomeReceiver)state[0];
        Intent intent = (Intent)state[2];
        LifeHomeReceiver.handleIntent(receiver, intent);
        return null;
    }
}
