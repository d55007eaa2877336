/*
 * Holds the context, intent and join point captured in ShopDetailQrCodeActivity.start and, when
 * AliAspectCenter runs it, makes the actual startActivity call.
 */
package com.alipay.android.phone.wallet.o2ointl.activity;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StartActivityClosure extends AroundClosure {
    public StartActivityClosure(Object[] state) {
        super(state);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices must match the order in which start fills the state array; run returns null
        // because startActivity returns void.
        ShopDetailQrCodeActivity.startActivityAroundBody((Context) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
