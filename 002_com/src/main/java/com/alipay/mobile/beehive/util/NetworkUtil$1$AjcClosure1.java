package com.alipay.mobile.beehive.util;

import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure of NetworkUtil's receiver: runs the original onReceive body.
 */
public class NetworkUtil$1$AjcClosure1 extends AroundClosure {
    public NetworkUtil$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Index 0 of the state array built in NetworkChangeReceiver2.onReceive is the receiver.
        Object[] state = this.state;
        NetworkChangeReceiver2.onReceiveBody((NetworkChangeReceiver2) state[0]);
        return null;
    }
}
