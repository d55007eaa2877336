/*
 * Closure that the aspect center is given in place of the receiver's onReceive body.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.dynamic.resolver;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ScrollAdResolver$Holder$6$AjcClosure1 extends AroundClosure {
    public ScrollAdResolver$Holder$6$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Indexes must match how onReceive fills the state array: receiver, context, intent, join
        // point; null is returned because the body returns nothing.
        ScrollAdResolver$Holder$6.onReceive_aroundBody0((ScrollAdResolver$Holder$6) state[0], (Context) state[1], (Intent) state[2],  (JoinPoint) state[3]);
        return null;
    }
}
