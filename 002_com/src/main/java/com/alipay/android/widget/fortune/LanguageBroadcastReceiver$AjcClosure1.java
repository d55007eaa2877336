/*
 * AspectJ around-closure that unpacks the receiver, Context, Intent and JoinPoint stored by
 * LanguageBroadcastReceiver.onReceive and calls handleLanguageChange with them.
 */
package com.alipay.android.widget.fortune;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LanguageBroadcastReceiver$AjcClosure1 extends AroundClosure {
    public LanguageBroadcastReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // The state order must match the args array built in onReceive: receiver, context, intent,
        // then join point.
        Object[] closureState = this.state;
        LanguageBroadcastReceiver.handleLanguageChange((LanguageBroadcastReceiver) closureState[0], (Context) closureState[1], (Intent) closureState[2], (JoinPoint) closureState[3]);
        return null;
    }
}
