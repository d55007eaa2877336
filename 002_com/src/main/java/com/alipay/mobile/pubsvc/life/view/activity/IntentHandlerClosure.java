/*
 * Around-advice closure. run takes the FollowListReceiver from state slot 0 and the Intent from
 * slot 2, hands them to handleFollowChange and returns null.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class IntentHandlerClosure extends AroundClosure{

	public IntentHandlerClosure(Object[] state)
    {
        super(state);
    }

    @Override
    public final Object run(Object[] args)
    {
        Object[] state = this.state;
        FollowListReceiver receiver = (FollowListReceiver)state[0];
        Intent intent = (Intent)state[2];
        FollowListReceiver.handleFollowChange(receiver, intent);
        return null;
    }
}
