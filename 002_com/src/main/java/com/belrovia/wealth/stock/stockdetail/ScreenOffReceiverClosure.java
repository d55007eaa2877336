package com.belrovia.wealth.stock.stockdetail;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class ScreenOffReceiverClosure extends AroundClosure {
    public ScreenOffReceiverClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Calls handleReceive with the receiver taken from state[0] and the intent from state[2].
        ScreenOffReceiver.handleReceive((ScreenOffReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
