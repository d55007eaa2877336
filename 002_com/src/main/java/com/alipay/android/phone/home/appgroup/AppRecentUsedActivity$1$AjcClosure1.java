/*
 * Around-closure that the aspect center runs in place of the receive body. It calls
 * handleEditModeIntent with the receiver from state slot 0 and the intent from slot 2.
 */
package com.alipay.android.phone.home.appgroup;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AppRecentUsedActivity$1$AjcClosure1 extends AroundClosure {

    public AppRecentUsedActivity$1$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeEditModeReceiver.handleEditModeIntent((HomeEditModeReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
