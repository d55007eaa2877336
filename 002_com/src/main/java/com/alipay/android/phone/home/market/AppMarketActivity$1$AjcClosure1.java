/*
 * An AspectJ around-closure whose run passes element 0 of its state array, as the receiver, and
 * element 2, as the Intent, to AppChangeReceiver.handleAppChangeIntent.
 */
package com.alipay.android.phone.home.market;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class AppMarketActivity$1$AjcClosure1 extends AroundClosure{

    public AppMarketActivity$1$AjcClosure1( Object[] args) {
        super( args);
    }

    @Override
    public Object run( Object[] args) {
        Object[] state = this.state;
        AppChangeReceiver.handleAppChangeIntent((AppChangeReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
