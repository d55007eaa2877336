/*
 * Closure the aspect center runs to execute the cache receiver's body. It takes the context and
 * intent from slots 1 and 2 of the state array built in onReceive, and it returns null.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.content.Context;
import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class IOTCacheReceiver$AjcClosure1 extends AroundClosure {
    public IOTCacheReceiver$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] args = this.state;
        IOTCacheReceiver.refreshCacheOnForeground((Context) args[1], (Intent) args[2]);
        return null;
    }
}
