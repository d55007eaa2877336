/*
 * Aspect closure that, when run, passes the intent held at index 2 of its state array to
 * AuthStateReceiver.handleAuthIntent. It ignores the arguments given to run.
 */
package com.alipay.android.phone.home.ads;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AuthIntentClosure extends AroundClosure
{
    public AuthIntentClosure(Object[] array) {
        super(array);
    }

    @Override
    public Object run(Object[] args) {
        AuthStateReceiver.handleAuthIntent((Intent)this.state[2]);
        return null;
    }
}
