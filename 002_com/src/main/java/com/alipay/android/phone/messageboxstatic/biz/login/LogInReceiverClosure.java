/*
 * Around-closure for LogInBroadcastReceiver.onReceive: run ignores its argument, passes only the
 * intent at index 2 of the constructor's state array to handleLoginIntent, and returns null.
 */
package com.alipay.android.phone.messageboxstatic.biz.login;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * LogInBroadcastReceiver.onReceive 的切面闭包
 */
public final class LogInReceiverClosure extends AroundClosure {
    public LogInReceiverClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] state) {
    	Object[] stored = this.state;
    	LogInBroadcastReceiver.handleLoginIntent((Intent)stored[2]);
        return null;
    }
}
