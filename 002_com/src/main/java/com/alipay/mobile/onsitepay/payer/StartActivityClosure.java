/*
 * Closure handed to the aspect center by PayResultHandler.launchIntent. Its run ignores its
 * argument, uses the constructor's state and starts state[2] with state[1].
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class StartActivityClosure extends AroundClosure {
    public StartActivityClosure(Object[] state) {
        super(state);
    }

    @Override
    public final Object run(Object[] state) {
        Object[] state2 = this.state;
        PayResultHandler.startActivity((Context) state2[1], (Intent) state2[2]);
        return null;
    }
}
