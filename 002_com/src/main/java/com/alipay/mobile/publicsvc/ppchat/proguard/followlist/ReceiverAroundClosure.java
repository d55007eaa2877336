/*
 * AspectJ around closure that resumes AdRefreshReceiver's receive handling: state slot 0 holds the
 * receiver and slot 2 the Intent, which run passes to executeReceive before returning null.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.followlist;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ReceiverAroundClosure extends AroundClosure {
    public ReceiverAroundClosure(Object[] objArr) {
        super(objArr);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public final Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        AdRefreshReceiver.executeReceive((AdRefreshReceiver) objArr2[0], (Intent) objArr2[2]);
        return null;
    }
}
