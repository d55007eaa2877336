/*
 * Carries the receiver, context, intent and join point from BackActivateReceiver.onReceive; when
 * the aspect center runs it, it calls onReceiveBody with them.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.utils;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnReceiveClosure extends AroundClosure {

    public OnReceiveClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads the captured state rather than the args passed in, in the index order built in
        // onReceive.
        BackActivateReceiver.onReceiveBody((BackActivateReceiver) state[0], (Context) state[1], (Intent) state[2], (JoinPoint) state[3]);
        return null;
    }
}
