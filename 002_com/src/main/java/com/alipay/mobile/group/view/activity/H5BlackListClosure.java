/*
 * Lets the aspect center run the blacklist receiver's handling. It reads the receiver and the
 * intent from slots 0 and 2 of the state array built in onReceive.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class H5BlackListClosure extends AroundClosure {
    public H5BlackListClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        H5BlackListReceiver.handleBlackListIntent((H5BlackListReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
