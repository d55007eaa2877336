/*
 * AspectJ around-closure that performs the proximity sensor registration when the aspect center
 * proceeds, unpacking manager, listener, sensor and rate from its state array and boxing the
 * boolean result.
 */
package com.alipay.edge.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

 public class Proximity$AjcClosure1 extends AroundClosure {
    public Proximity$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(Proximity.doRegisterListener((SensorManager) state[0], (SensorEventListener) state[1], (Sensor) state[2], Conversions.intValue(state[3])));
    }
}
