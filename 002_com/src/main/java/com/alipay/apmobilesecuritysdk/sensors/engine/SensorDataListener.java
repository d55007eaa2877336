/*
 * Receives sensor events and, while holding the engine's lock, turns each one into a SensorItem
 * stored in the engine's repository under its sensor type. The engine's strategy is checked both
 * before and after storing. A type whose status is STOPED is stopped instead of recorded. Each
 * stored item bumps that type's collected count, and the status is checked again so the sensor
 * stops as soon as it reports STOPED.
 */
package com.alipay.apmobilesecuritysdk.sensors.engine;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alipay.apmobilesecuritysdk.sensors.rpc.SensorItem;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStatus;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy;
import com.alipay.apmobilesecuritysdk.sensors.strategy.SensorCollectStratrgy.SensorStatus;

final class SensorDataListener implements SensorEventListener {
	final SensorCollectEngine engine;

	private SensorDataListener(SensorCollectEngine engine) {
		this.engine = engine;
	}

	/**
	 * The byte argument is never read; it only selects this constructor.
	 */
	SensorDataListener(SensorCollectEngine engine, byte marker) {
		this(engine);
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public final void onSensorChanged(SensorEvent event) {
		if (event != null && event.sensor != null
				&& event.values != null
				&& event.values.length != 0) {
			try {
				engine.lock.lock();
				int type = event.sensor.getType();
				// A sensor type that is already STOPED gets no new item and is told to stop
				// instead.
				if (engine.strategy.getCollectStatus(type) == SensorCollectStatus.STOPED) {
					engine.stopSensor(type);
				} else {
					SensorItem item = new SensorItem();
					// Missing axes stay null. For example, a one-value light event fills x only
					// and leaves y and z null.
					if (event.values.length > 0)
						item.x = Float
								.valueOf(event.values[0]);
					if (event.values.length >= 2)
						item.y = Float
								.valueOf(event.values[1]);
					if (event.values.length >= 3)
						item.z = Float
								.valueOf(event.values[2]);
					item.t = Long
							.valueOf(event.timestamp);
					engine.repository.addItem(type, item);
					SensorCollectStratrgy.SensorStatus status = (SensorCollectStratrgy.SensorStatus) engine.strategy.statusMap
							.get(type);
					if (status != null)
						status.collectedCount = 1L + status.collectedCount;
					if (engine.strategy.getCollectStatus(type) == SensorCollectStatus.STOPED)
						engine.stopSensor(type);
				}
			} catch (Throwable throwable) {
			} finally {
				// Unlocked in finally, because throwables are swallowed above and must not leave
				// the engine lock held.
				engine.lock.unlock();
			}
		}
	}
}
