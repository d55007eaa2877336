/*
 * AspectJ around-closure replaying the third intercepted registerListener call site through
 * GyroscopeTracker2.registerListenerThird.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public final class RegisterListenerThirdClosure extends AroundClosure {
    public RegisterListenerThirdClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] stateAndArgs) {
        Object[] callArgs = this.state;
        // Same layout as the other register closures: slots 1 to 4 of state give the call's
        // arguments, the period is unboxed and the boolean result reboxed.
        return Conversions.booleanObject(GyroscopeTracker2.registerListenerThird((SensorManager) callArgs[1], (SensorEventListener) callArgs[2], (Sensor) callArgs[3], Conversions.intValue(callArgs[4])));
    }
}
