/*
 * AroundClosure through which the aspect center makes MotionDetector's accelerometer
 * registerListener call. The constructor stores the array built in onResume. run unpacks that
 * array by index (detector, SensorManager, listener, Sensor, boxed rate, join point), ignores its
 * args parameter, calls registerAccelerometerListener and boxes the boolean result.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MotionDetector$RegisterAccelerometerClosure extends AroundClosure{
    public MotionDetector$RegisterAccelerometerClosure (Object[] args) {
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
        return Conversions.booleanObject(MotionDetector.registerAccelerometerListener(detector, sensorManager, listener, sensor, rate, (JoinPoint)state[5]));
    }
}
