/*
 * Closure run by AliAspectCenter for H5RenderSuccessReceiver.onReceive. It ignores its argument
 * and passes the intent stored at state index 2 to handleBroadcast.
 */
package com.alipay.android.phone.businesscommon.advertisement.trigger;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public final class ReceiverAroundClosure extends AroundClosure {
    public ReceiverAroundClosure(final Object[] array) {
        super(array);
    }

    @Override
    public Object run(final Object[] array) {
        H5RenderSuccessReceiver.handleBroadcast((Intent)this.state[2]);
        return null;
    }
}
