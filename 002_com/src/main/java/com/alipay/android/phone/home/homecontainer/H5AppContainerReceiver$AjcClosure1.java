/*
 * Stores the receiver call's arguments in its state array and, when run, passes the receiver at
 * index 0 and the intent at index 2 to onReceiveBody.
 */
package com.alipay.android.phone.home.homecontainer;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class H5AppContainerReceiver$AjcClosure1 extends AroundClosure {
    public H5AppContainerReceiver$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        H5AppContainerReceiver.onReceiveBody((H5AppContainerReceiver) state[0], (Intent) state[2]);
        return null;
    }
}
