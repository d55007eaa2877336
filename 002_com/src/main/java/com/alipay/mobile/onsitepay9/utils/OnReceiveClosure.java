/*
 * AspectJ around-closure that the aspect center runs in place of the onReceive body. It unpacks
 * the receiver from slot 0 and the intent from slot 2 of the state array that PageOpenReceiver
 * builds.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class OnReceiveClosure extends AroundClosure {
    public OnReceiveClosure(Object[] state2) {
        super(state2);
    }

    @Override public final Object run(Object[] state2) {
        Object[] state = this.state;
        PageOpenReceiver.dispatch((PageOpenReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
