/*
 * Adapts an AspectJ around-closure to ConfigChangeReceiver. run ignores its args and instead
 * unpacks the four-element state array given at construction, then calls onReceiveBody.
 */
package com.alipay.android.phone.falcon.ar.render.cloudconfig;

import android.content.Context;
import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigChangeReceiverOnReceiveClosure extends AroundClosure {
    public ConfigChangeReceiverOnReceiveClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // The indexes must follow the array built in ConfigChangeReceiver.onReceive: receiver,
        // context, intent, join point. Any other order makes these casts fail.
        Object[] state = this.state;
        ConfigChangeReceiver configChangeReceiver = (ConfigChangeReceiver) state[0];
        Context context = (Context) state[1];
        Intent intent = (Intent) state[2];
        JoinPoint joinPoint = (JoinPoint) state[3];
        ConfigChangeReceiver.onReceiveBody(configChangeReceiver, context, intent, joinPoint);
        return null;
    }
}
