/*
 * AspectJ around-closure that carries the context, intent and join point for the wrapped
 * startActivity call in PhoneNumberUtils.dial.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.util;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneNumberUtils$AjcClosure1 extends AroundClosure {
    public PhoneNumberUtils$AjcClosure1(Object[] state) {
        super(state);
    }

    /**
     * The args parameter is ignored. The state array must hold context, intent and join point in
     * that order, as dial builds it. Returns null because the wrapped call is void.
     */
    public Object run(Object[] args) {
        PhoneNumberUtils.startActivity_aroundBody0((Context) this.state[0], (Intent) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
