/*
 * Adapts BondStateReceiver's handling to AspectJ's around-closure form. The constructor keeps its
 * array as state, and run ignores its own argument and calls onReceiveBody with state entries 0 to
 * 3.
 */
package com.alipay.security.mobile.barcode.ble;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BondStateReceiverClosure extends AroundClosure
{
    public BondStateReceiverClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        BondStateReceiver.onReceiveBody((BondStateReceiver)state[0], (Context)state[1], (Intent)state[2], (JoinPoint)state[3]);
        return null;
    }
}
