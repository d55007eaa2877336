/*
 * AspectJ around closure that carries onReceive's arguments and runs the receiver's seed init
 * handler when the aspect proceeds.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class SeedInitReceiverClosure extends AroundClosure {
    public SeedInitReceiverClosure(Object[] objArr) {
        super(objArr);
    }
    @Override
    public final Object run(Object[] objArr) {
        // Slot 0 is the receiver and slot 2 the intent, matching the array built in onReceive.
        SeedInitReceiver.handleSeedInitComplete((SeedInitReceiver) this.state[0], (Intent) this.state[2]);
        return null;
    }
}
