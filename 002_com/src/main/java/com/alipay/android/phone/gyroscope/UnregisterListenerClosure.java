/*
 * AspectJ around-closure replaying a SensorManager.unregisterListener call: run takes manager and
 * listener from state slots 1 and 2, calls GyroscopeTracker2.unregisterListener and returns null.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;

public final class UnregisterListenerClosure extends AroundClosure {
    public UnregisterListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public final Object run(Object[] stateAndArgs) {
        Object[] callArgs = this.state;
        GyroscopeTracker2.unregisterListener((SensorManager) callArgs[1], (SensorEventListener) callArgs[2]);
        return null;
    }
}
