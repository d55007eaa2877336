/*
 * AroundClosure through which the aspect center makes MotionDetector's unregisterListener call.
 * run unpacks the four values stored from onPause (detector, SensorManager, listener and join
 * point) and calls unregisterSensorListener. It returns null because that call has no result.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MotionDetector$UnregisterClosure extends AroundClosure{
    public MotionDetector$UnregisterClosure (Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MotionDetector detector = (MotionDetector)state[0];
        SensorManager sensorManager = (SensorManager)state[1];
        SensorEventListener listener = (SensorEventListener)state[2];
        MotionDetector.unregisterSensorListener(detector, sensorManager, listener, (JoinPoint)state[3]);
        return null;
    }
}
