/*
 * Receives the one-shot gravity, linear-acceleration and accelerometer readings for a
 * GyroscopeTracker. Each accepted event stores its values on the owner, lowers the owner's pending
 * count and lets initStatus attempt its tilt and roll calculation. It then unregisters that sensor
 * through the aspect center, using a prebuilt join point and a closure whose run calls back into
 * the static unregister helpers. Events are ignored while the owner is paused or within 100 ms of
 * its start time.
 */
package com.alipay.android.phone.gyroscope;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.android.phone.device.Ant3DLog;
import com.alipay.mobile.aspect.AliAspectCenter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SensorEventDispatcher implements SensorEventListener {
    private static final JoinPoint.StaticPart gravityUnregisterJoinPoint;
    private static final JoinPoint.StaticPart linearAccUnregisterJoinPoint;
    private static final JoinPoint.StaticPart accUnregisterJoinPoint;
    final GyroscopeTracker owner;

    static {
        // Join point descriptions of SensorManager.unregisterListener(listener, sensor) for the
        // aspect center; the three are identical except for their last argument.
        Factory factory = new Factory("XGyroscopeTracker.java", SensorEventDispatcher.class);
        gravityUnregisterJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "unregisterListener", "android.hardware.SensorManager", "android.hardware.SensorEventListener:android.hardware.Sensor", "listener:sensor", "", "void"), 294);
        linearAccUnregisterJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "unregisterListener", "android.hardware.SensorManager", "android.hardware.SensorEventListener:android.hardware.Sensor", "listener:sensor", "", "void"), 303);
        accUnregisterJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "unregisterListener", "android.hardware.SensorManager", "android.hardware.SensorEventListener:android.hardware.Sensor", "listener:sensor", "", "void"), 312);
    }

    SensorEventDispatcher(GyroscopeTracker gyroscopeTracker) {
        this.owner = gyroscopeTracker;
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        // Early or paused events are dropped without unregistering, so the sensor stays registered
        // and a later event still counts.
        if (System.currentTimeMillis() - this.owner.startTime >= 100 && !this.owner.paused) {
            int type = sensorEvent.sensor.getType();
            // Type 9 is gravity, 10 linear acceleration and 1 the accelerometer; other types are
            // ignored. With all three registered the count goes 3, 2, 1, 0 and only the third
            // arrival computes tilt and roll.
            if (type == 9) {
                GyroscopeTracker.decrementPreSensorNum(this.owner);
                Ant3DLog.infoWithPrefix("XGyroscopeTracker", "gravity data come  mPreSensorNum = " + this.owner.preSensorNum);
                // The event's own values array is kept by reference, not copied.
                this.owner.gravityValues = sensorEvent.values;
                GyroscopeTracker.initStatus(this.owner);
                SensorManager manager = this.owner.sensorManager;
                SensorEventListener listener = this.owner.sensorListener;
                Sensor sensor = this.owner.gravitySensor;
                // Unregistering right after the first accepted reading makes each sensor
                // contribute once per registration.
                AliAspectCenter.aspectOf().doAspect(new GravityUnregisterClosure(new Object[]{this, manager, listener, sensor, Factory.makeJP(gravityUnregisterJoinPoint, this, manager, listener, sensor)}).linkClosureAndJoinPoint(4112));
            } else if (type == 10) {
                GyroscopeTracker.decrementPreSensorNum(this.owner);
                Ant3DLog.infoWithPrefix("XGyroscopeTracker", "linear_acc come mPreSensorNum = " + this.owner.preSensorNum);
                this.owner.linearAccValues = sensorEvent.values;
                GyroscopeTracker.initStatus(this.owner);
                SensorManager manager = this.owner.sensorManager;
                SensorEventListener listener = this.owner.sensorListener;
                Sensor sensor = this.owner.linearAccSensor;
                AliAspectCenter.aspectOf().doAspect(new LinearAccUnregisterClosure(new Object[]{this, manager, listener, sensor, Factory.makeJP(linearAccUnregisterJoinPoint, this, manager, listener, sensor)}).linkClosureAndJoinPoint(4112));
            } else if (type == 1) {
                GyroscopeTracker.decrementPreSensorNum(this.owner);
                Ant3DLog.infoWithPrefix("XGyroscopeTracker", "acc data come mPreSensorNum = " + this.owner.preSensorNum);
                this.owner.accValues = sensorEvent.values;
                GyroscopeTracker.initStatus(this.owner);
                SensorManager manager = this.owner.sensorManager;
                SensorEventListener listener = this.owner.sensorListener;
                Sensor sensor = this.owner.accSensor;
                AliAspectCenter.aspectOf().doAspect(new AccUnregisterClosure(new Object[]{this, manager, listener, sensor, Factory.makeJP(accUnregisterJoinPoint, this, manager, listener, sensor)}).linkClosureAndJoinPoint(4112));
            }
        }
    }

    /**
     * Target of GravityUnregisterClosure.run; removes the listener from this one sensor only.
     */
    static final void unregisterGravityListener(SensorManager sensorManager, SensorEventListener sensorEventListener, Sensor sensor) {
        sensorManager.unregisterListener(sensorEventListener, sensor);
    }

    /**
     * Target of LinearAccUnregisterClosure.run; removes the listener from this one sensor only.
     */
    static final void unregisterLinearAccListener(SensorManager sensorManager, SensorEventListener sensorEventListener, Sensor sensor) {
        sensorManager.unregisterListener(sensorEventListener, sensor);
    }

    /**
     * Target of the accelerometer closure; removes the listener from this one sensor only.
     */
    static final void unregisterAccListener(SensorManager sensorManager, SensorEventListener sensorEventListener, Sensor sensor) {
        sensorManager.unregisterListener(sensorEventListener, sensor);
    }

    /**
     * Accuracy changes do not affect the one-shot readings, so they are ignored.
     */
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
