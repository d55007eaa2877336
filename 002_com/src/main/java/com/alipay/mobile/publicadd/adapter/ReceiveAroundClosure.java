/*
 * Carries the receiver's arguments through the aspect call. run ignores its own argument and calls
 * handleBroadcast with the receiver and intent stored at indexes 0 and 2.
 */
package com.alipay.mobile.publicadd.adapter;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ReceiveAroundClosure extends AroundClosure {

    public ReceiveAroundClosure(Object[] paramArrayOfObject) {
        super(paramArrayOfObject);
    }

    @Override
    public final Object run(Object paramArrayOfObject[])
    {
        Object obj[] = state;
        PublicFollowChangeReceiver.handleBroadcast((PublicFollowChangeReceiver)obj[0], (Intent)obj[2]);
        return null;
    }
}
