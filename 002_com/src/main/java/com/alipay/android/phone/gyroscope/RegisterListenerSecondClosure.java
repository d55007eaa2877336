/*
 * AspectJ around-closure replaying the second intercepted registerListener call site through
 * GyroscopeTracker2.registerListenerSecond.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class RegisterListenerSecondClosure extends AroundClosure {
    public RegisterListenerSecondClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] stateAndArgs) {
        Object[] callArgs = this.state;
        // Reads manager, listener, sensor and the boxed sampling period from state slots 1 to 4,
        // ignoring run's argument, and boxes the success flag for the Object return.
        return Conversions.booleanObject(GyroscopeTracker2.registerListenerSecond((SensorManager) callArgs[1], (SensorEventListener) callArgs[2], (Sensor) callArgs[3], Conversions.intValue(callArgs[4])));
    }
}
