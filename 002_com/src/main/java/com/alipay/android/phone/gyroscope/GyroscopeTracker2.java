/*
 * Sets up the sensors a GyroscopeTracker needs and holds the plain SensorManager calls that
 * AspectJ around-closures replay. The constructor fills the shared GyroscopeTracker's manager and
 * three sensor fields, and the static block records one join point per intercepted call site.
 * RegisterListenerClosure, RegisterListenerSecondClosure, RegisterListenerThirdClosure and
 * UnregisterListenerClosure each call the matching static method with arguments taken from their
 * stored state.
 */
package com.alipay.android.phone.gyroscope;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.android.phone.device.Ant3DLog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GyroscopeTracker2 {
	// Static join points for the woven sensor listener calls
	static final JoinPoint.StaticPart registerListenerCall;
	static final JoinPoint.StaticPart registerListenerSecondCall;
	static final JoinPoint.StaticPart registerListenerThirdCall;
	static final JoinPoint.StaticPart unregisterListenerCall;
	/**
	 * GyroscopeTracker whose sensor fields the constructor fills; only the reference is held, so
	 * the caller's object sees those writes.
	 */
	final GyroscopeTracker state;

	static {
		// All three register parts share one SensorManager.registerListener signature and differ
		// only in their final int, which keeps the three call sites apart; the unregister part
		// describes the one-argument unregisterListener.
		Factory factory = new Factory("XGyroscopeTracker.java", GyroscopeTracker2.class);
		registerListenerCall = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "registerListener", "android.hardware.SensorManager",
				"android.hardware.SensorEventListener:android.hardware.Sensor:int", "listener:sensor:samplingPeriodUs",
				"", "boolean"), 327);
		registerListenerSecondCall = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "registerListener", "android.hardware.SensorManager",
				"android.hardware.SensorEventListener:android.hardware.Sensor:int", "listener:sensor:samplingPeriodUs",
				"", "boolean"), 333);
		registerListenerThirdCall = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "registerListener", "android.hardware.SensorManager",
				"android.hardware.SensorEventListener:android.hardware.Sensor:int", "listener:sensor:samplingPeriodUs",
				"", "boolean"), 339);
		unregisterListenerCall = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "unregisterListener", "android.hardware.SensorManager",
				"android.hardware.SensorEventListener", "listener", "", "void"), 359);
	}

	GyroscopeTracker2(GyroscopeTracker targetSnapshot, Context androidContext) {
		this.state = targetSnapshot;
        // "sensor" is Context.SENSOR_SERVICE; the service is looked up through the application
        // context rather than the passed one.
        this.state.sensorManager = (SensorManager) androidContext.getApplicationContext().getSystemService("sensor");
		// Types 1, 9 and 10 are Android's accelerometer, gravity and linear acceleration sensors;
		// getDefaultSensor returns null where a device lacks one.
		this.state.accSensor = this.state.sensorManager.getDefaultSensor(1);
		this.state.gravitySensor = this.state.sensorManager.getDefaultSensor(9);
		this.state.linearAccSensor = this.state.sensorManager.getDefaultSensor(10);
        // A missing sensor is only logged; construction goes on and the null stays in state for
        // later users to check.
        if(this.state.accSensor == null || this.state.linearAccSensor == null || this.state.gravitySensor == null) {
            Ant3DLog.error("XGyroscopeTracker", "PreStateProcessor mLSensor or mASensor or mGSensor failed!");
        }
        Ant3DLog.info("XGyroscopeTracker", "PreStateProcessor constructed.");
	}

	static final void unregisterListener(SensorManager sensorManager, SensorEventListener listener) {
		sensorManager.unregisterListener(listener);
    }

	/**
	 * The three register methods are identical passthroughs returning SensorManager's success
	 * flag; each serves one closure, so its join point stays distinct.
	 */
	static final boolean registerListener(
						SensorManager sensorManager, 
						SensorEventListener listener, 
						Sensor sensor, 
						int samplingPeriodUs) {
		return sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }

	static final boolean registerListenerSecond(
						SensorManager sensorManager, 
						SensorEventListener listener, 
						Sensor sensor, 
						int samplingPeriodUs) {
		return sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }

	static final boolean registerListenerThird(
						SensorManager sensorManager, 
						SensorEventListener listener, 
						Sensor sensor, 
						int samplingPeriodUs) {
		return sensorManager.registerListener(listener, sensor, samplingPeriodUs);
    }
}
