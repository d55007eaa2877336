/*
 * AroundClosure through which the aspect center makes MotionDetector's magnetic-field
 * registerListener call. run reads the six values stored from onResume by index: detector,
 * SensorManager, listener, Sensor, boxed rate and join point. It passes them to
 * registerMagneticListener and returns the boolean result boxed.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MotionDetector$RegisterMagneticClosure extends AroundClosure{
    public MotionDetector$RegisterMagneticClosure (Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MotionDetector detector = (MotionDetector)state[0];
        SensorManager sensorManager = (SensorManager)state[1];
        SensorEventListener listener = (SensorEventListener)state[2];
        Sensor sensor = (Sensor)state[3];
        int rate = Conversions.intValue(state[4]);
        return Conversions.booleanObject(MotionDetector.registerMagneticListener(detector, sensorManager, listener, sensor, rate, (JoinPoint)state[5]));
    }
}
