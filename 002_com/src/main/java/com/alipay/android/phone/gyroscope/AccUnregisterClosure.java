/*
 * AspectJ around-closure replaying an intercepted sensor unregister call: run ignores its
 * argument, passes manager, listener and sensor from state slots 1 to 3 to
 * SensorEventDispatcher.unregisterAccListener, and returns null.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;

public final class AccUnregisterClosure extends AroundClosure {
    public AccUnregisterClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] stateAndArgs) {
        Object[] callArgs = this.state;
        SensorEventDispatcher.unregisterAccListener((SensorManager) callArgs[1], (SensorEventListener) callArgs[2], (Sensor) callArgs[3]);
        return null;
    }
}
