/*
 * Holds the context, intent and join point of the startActivity call in
 * IntlBizDynamicUtils.showRecommends as an AspectJ around-closure; run unpacks them from state and
 * performs the call through startActivity_aroundBody0.
 */
package com.alipay.android.phone.wallet.o2ointl.shopdetail.dynamic;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntlBizDynamicUtils$AjcClosure1 extends AroundClosure {
    public IntlBizDynamicUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IntlBizDynamicUtils.startActivity_aroundBody0((Context) state[0], (Intent) state[1], (JoinPoint) state[2]);
        return null;
    }
}
