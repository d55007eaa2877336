/*
 * Around-advice closure for the receiver's onReceive: run unpacks the captured state in the order
 * receiver, context, intent, join point and calls onReceive_aroundBody0.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotSightResolverV2$Holder$7$AjcClosure1 extends AroundClosure {
    public HotSightResolverV2$Holder$7$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        HotSightResolverV2$Holder$7.onReceive_aroundBody0((HotSightResolverV2$Holder$7) state[0], (Context) state[1],
                (Intent) state[2], (JoinPoint) state[3]);
        // The body is void, so nothing is handed back to the advice.
        return null;
    }
}
