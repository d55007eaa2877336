/*
 * AspectJ around-closure that, when the aspect proceeds, calls
 * SensorCollectManager.onUserLeaveHint with the manager and intent stored in its state array.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.content.Intent;

import org.aspectj.runtime.internal.AroundClosure;

public class SensorCollectManager$AjcClosure1 extends AroundClosure {
    public SensorCollectManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SensorCollectManager.onUserLeaveHint((SensorCollectManager) state[0], (Intent) state[2]);
        return null;
    }
}
