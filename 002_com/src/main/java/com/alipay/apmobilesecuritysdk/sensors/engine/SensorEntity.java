/*
 * Holds one sensor of a given type together with its manager, a listener and a registered flag. It
 * provides the raw register and unregister calls that the AspectJ closures invoke when advice
 * proceeds. The static block builds join-point descriptors for those two SensorManager call sites.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SensorEntity {
	static final JoinPoint.StaticPart registerJoinPoint;
	static final JoinPoint.StaticPart unregisterJoinPoint;
	Sensor sensor = null;
	SensorManager sensorManager = null;
	SensorEventListener listener = null;

	AtomicBoolean registered = new AtomicBoolean(false);

	// Join points for the woven SensorManager register/unregister calls
	static {
		Factory factory = new Factory("SensorEntity.java", SensorEntity.class);
		// The parameter and return type strings mirror
		// SensorManager.registerListener(SensorEventListener, Sensor, int) returning boolean, so
		// the join point describes exactly that call.
		registerJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "registerListener", "android.hardware.SensorManager",
						"android.hardware.SensorEventListener:android.hardware.Sensor:int", "listener:sensor:rateUs", "",
						"boolean"), 33);
		unregisterJoinPoint = factory.makeSJP("method-call",
				factory.makeMethodSig("1", "unregisterListener", "android.hardware.SensorManager",
						"android.hardware.SensorEventListener:android.hardware.Sensor", "listener:sensor", "", "void"), 49);
	}

	/**
	 * getDefaultSensor can return null when the device lacks that type, so sensor may be null
	 * here. listener stays null because this constructor does not set it.
	 */
	public SensorEntity(SensorManager sensorManager, int type) {
		this.sensor = sensorManager.getDefaultSensor(type);
		this.sensorManager = sensorManager;
	}

	static final void unregisterSensorListener(SensorManager aspectOf,
			SensorEventListener listener, Sensor sensor) {
		aspectOf.unregisterListener(listener, sensor);
	}

	static final boolean registerSensorListener(SensorManager aspectOf,
			SensorEventListener listener, Sensor sensor, int rateUs) {
		return aspectOf.registerListener(listener, sensor, rateUs);
	}
}
