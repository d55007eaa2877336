/*
 * Closure handed to around advice for FakeReceiver.onReceive; running it ignores its arguments and
 * state, calls FakeReceiver.noOp and returns null.
 */
package com.alipay.android.phone.mobilesdk.permission.utils;

import org.aspectj.runtime.internal.AroundClosure;

public final class AspectClosure extends AroundClosure {
    @Override
    public final Object run(Object[] args) {
        // Obtain params
        final Object[] state = this.state;
        {
            FakeReceiver.noOp();
            return null;
        }
    }

    public AspectClosure(Object[] state) {
        super(state);
    }

}
