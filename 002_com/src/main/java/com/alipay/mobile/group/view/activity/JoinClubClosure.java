/*
 * Lets the aspect center run the join-club receiver's handling. It takes the receiver from slot 0
 * and the intent from slot 2 of the state array made in onReceive.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class JoinClubClosure extends AroundClosure {
    public JoinClubClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        JoinClubReceiver.handleJoinClubIntent((JoinClubReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
