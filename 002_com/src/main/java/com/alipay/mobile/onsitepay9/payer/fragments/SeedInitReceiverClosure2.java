/*
 * AspectJ closure that resumes a SeedInitReceiver2 broadcast by passing only the captured intent,
 * from slot 2, to the static handleSeedInit.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class SeedInitReceiverClosure2 extends AroundClosure {
    public SeedInitReceiverClosure2(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        SeedInitReceiver2.handleSeedInit((Intent) this.state[2]);
        return null;
    }
}
