package com.alipay.mobile.fortunealertsdk.dmanager.rpc;

/**
 * delayTime is in milliseconds, since it is passed to sendMessageDelayed.
 */
public abstract class BaseRpcRequest2 {

    /**
     * the delay time of this rpc request, 0 or less means execute the rpc request now
     */
    public int delayTime;

}
