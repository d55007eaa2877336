package com.alipay.mobile.group.app;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ReceiveIntentClosure extends AroundClosure {
    public ReceiveIntentClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 holds the receiver and slot 2 the intent; slots 1 and 3 are not used.
        GroupReceiver.handleIntent((GroupReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
