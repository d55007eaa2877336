/*
 * Runs the receiver's broadcast handling for the aspect center. It takes the receiver from slot 0
 * and the intent from slot 2 of its state array.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class FollowListReceiverClosure extends AroundClosure {
    public FollowListReceiverClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] state) {
        Object[] state2 = this.state;
        FollowListReceiver2.dispatchFollowBroadcast((FollowListReceiver2) state2[0], (Intent) state2[2]);
        return null;
    }
}
