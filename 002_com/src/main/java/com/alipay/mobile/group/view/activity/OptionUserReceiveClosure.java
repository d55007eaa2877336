/*
 * AspectJ around-closure that, when run, calls handleBlacklistReasonChose with the receiver at
 * state[0] and the intent at state[2]; the parms argument is ignored.
 */
package com.alipay.mobile.group.view.activity;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class OptionUserReceiveClosure extends AroundClosure {
    public OptionUserReceiveClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] parms) {
        OptionUserListReceiver.handleBlacklistReasonChose((OptionUserListReceiver) this.state[0], (Intent) this.state[2]);
        return null;
    }
}
