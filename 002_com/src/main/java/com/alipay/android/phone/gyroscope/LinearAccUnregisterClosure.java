/*
 * Wraps one linear-acceleration unregistration so the aspect center can run it; run reads the
 * captured arguments and forwards them to SensorEventDispatcher.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;

public final class LinearAccUnregisterClosure extends AroundClosure {
    public LinearAccUnregisterClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public final Object run(Object[] objArr) {
        // State slots are 0 dispatcher, 1 manager, 2 listener, 3 sensor, 4 join point; the run
        // argument is not used.
        Object[] objArr2 = this.state;
        SensorEventDispatcher.unregisterLinearAccListener((SensorManager) objArr2[1], (SensorEventListener) objArr2[2], (Sensor) objArr2[3]);
        return null;
    }
}
