/*
 * Around-closure for LanguageChangeBroadcastReceiver.onReceive: run ignores its argument and calls
 * handleChangeIntent with the receiver and intent stored at indexes 0 and 2 of the constructor's
 * array, then returns null.
 */
package com.alipay.android.phone.messageboxstatic.biz.language;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * LanguageChangeBroadcastReceiver.onReceive 的切面闭包
 */
public final class LanguageChangeClosure extends AroundClosure {
    public LanguageChangeClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] state) {
    	Object[] stored = this.state;
    	LanguageChangeBroadcastReceiver.handleChangeIntent((LanguageChangeBroadcastReceiver)stored[0], (Intent)stored[2]);
        return null;
    }
}
