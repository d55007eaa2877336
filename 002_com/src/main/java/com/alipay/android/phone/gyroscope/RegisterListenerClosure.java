/*
 * AspectJ around-closure that replays an intercepted SensorManager.registerListener call through
 * GyroscopeTracker2.registerListener.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class RegisterListenerClosure extends AroundClosure {
    public RegisterListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] stateAndArgs) {
        Object[] callArgs = this.state;
        // State slots 1 to 4 hold manager, listener, sensor and boxed sampling period; run's own
        // argument is ignored, and the boolean is boxed because run returns Object.
        return Conversions.booleanObject(GyroscopeTracker2.registerListener((SensorManager) callArgs[1], (SensorEventListener) callArgs[2], (Sensor) callArgs[3], Conversions.intValue(callArgs[4])));
    }
}
