/*
 * Wraps the woven registerListener call as an AspectJ around closure. run unpacks the manager,
 * listener, sensor and rate from state slots 1 to 4 and returns the boolean result boxed.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SensorEntity$AjcClosure1
    extends AroundClosure
{

    public SensorEntity$AjcClosure1(Object args[])
    {
        super(args);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        return Conversions.booleanObject(SensorEntity.registerSensorListener((SensorManager)closureState[1], (SensorEventListener)closureState[2], (Sensor)closureState[3], Conversions.intValue(closureState[4])));
    }
}
