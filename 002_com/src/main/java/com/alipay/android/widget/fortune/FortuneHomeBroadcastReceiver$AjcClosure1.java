/*
 * Closure handed to the aspect center: it holds the receiver, context, intent and join point
 * captured in onReceive and, when run, unpacks them in that fixed order to call handleOnReceive.
 */
package com.alipay.android.widget.fortune;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FortuneHomeBroadcastReceiver$AjcClosure1 extends AroundClosure {
    public FortuneHomeBroadcastReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indices 0 to 3 must match the order of the args array built in onReceive.
        FortuneHomeBroadcastReceiver.handleOnReceive((FortuneHomeBroadcastReceiver)state[0], (Context)state[1], (Intent)state[2], (JoinPoint)state[3]);
        return null;
    }
}
