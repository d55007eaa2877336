/*
 * AspectJ around closure for the woven unregisterListener call. run unpacks the manager, listener
 * and sensor from state slots 1 to 3, performs the unregister and returns null because the call is
 * void.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;

public class SensorEntity$AjcClosure3
    extends AroundClosure
{

    public SensorEntity$AjcClosure3(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        SensorEntity.unregisterSensorListener((SensorManager)closureState[1], (SensorEventListener)closureState[2], (Sensor)closureState[3]);
        return null;
    }
}
