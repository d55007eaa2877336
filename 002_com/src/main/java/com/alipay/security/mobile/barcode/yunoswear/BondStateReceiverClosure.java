/*
 * Around-closure that carries onReceive's arguments. run unpacks state in the order onReceive
 * packed it (receiver, context, intent, join point), calls onReceiveBody, and returns null because
 * that method is void.
 */
package com.alipay.security.mobile.barcode.yunoswear;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BondStateReceiverClosure extends AroundClosure
{

    public BondStateReceiverClosure(Object args[])
    {
        super(args);
    }

    public Object run(Object args[])
    {
        Object closureState[] = state;
        BondStateReceiver.onReceiveBody((BondStateReceiver)closureState[0], (Context)closureState[1], (Intent)closureState[2], (JoinPoint)closureState[3]);
        return null;
    }
}
