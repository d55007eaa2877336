/*
 * Closure that the aspect center invokes to run the wrapped broadcast handling. run passes the
 * receiver and the intent from the state array to SeedInitReceiver3.handleSeedInitComplete.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ReceiverAroundClosure extends AroundClosure {
    public ReceiverAroundClosure(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] objArr) {
        // The slots follow the array built in SeedInitReceiver3.onReceive: receiver, context,
        // intent, join point. Slot 1 and run's own argument are unused.
        Object[] objArr2 = this.state;
        SeedInitReceiver3.handleSeedInitComplete((SeedInitReceiver3) objArr2[0], (Intent) objArr2[2]);
        return null;
    }
}
