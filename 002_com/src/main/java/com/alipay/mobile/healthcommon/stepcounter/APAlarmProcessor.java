/*
 * Takes one reading from the step-counter sensor on demand. startSensing registers the shared
 * instance as a listener, and the first step-counter event is posted to the step thread as a
 * SensorEventTask. The listener then unregisters itself. The registered flag stops a second start
 * from registering again while a reading is pending. alarmType holds the label of the trigger that
 * asked for the reading.
 */
package com.alipay.mobile.healthcommon.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class APAlarmProcessor implements SensorEventListener {
	private static volatile APAlarmProcessor instance;
	private SensorManager sensorManager;
	final Context context;
	String alarmType;
	private boolean registered = false;

	private APAlarmProcessor(final Context ctx) {
		this.context = ctx;
	}

	/**
	 * 获取实例
	 *
	 */
	public static APAlarmProcessor getInstance(final Context ctx) {
		// Double-checked locking on a volatile field; the first caller's context is kept in the
		// static instance for the rest of the process.
		if (instance == null) {
			synchronized (APAlarmProcessor.class) {
				if (instance == null) {
					instance = new APAlarmProcessor(ctx);
				}
			}
		}
		return instance;
	}

	/**
	 * 注册传感器
	 */
	public final void startSensing(final String alarmType) {
		if (!this.registered) {// 如果没有注册才进行注册
			this.registered = true;

			if (this.sensorManager == null) {
				this.sensorManager = (SensorManager) this.context
						.getSystemService(Context.SENSOR_SERVICE);
			}

			this.alarmType = alarmType;

			LoggerFactory.getTraceLogger().info("PedoMeter",
					"APAlarmProcessor register");

			// If registration fails or there is no sensor service, the flag is cleared so a later
			// alarm can try again.
			if (this.sensorManager != null) {
				if (!this.sensorManager.registerListener(this,
						this.sensorManager
								.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
						SensorManager.SENSOR_DELAY_NORMAL)) {
					this.registered = false;
				}
			} else {
				this.registered = false;
				LoggerFactory.getTraceLogger().info("PedoMeter",
						"mSensorManager == null !!!");
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		try {
			if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
				APExtStepManager.post2(new SensorEventTask(this, event));
			}
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().error("PedoMeter", t);
		}
		// 数据处理过了就进行反注册
		this.registered = false;
		if (this.sensorManager != null) {
			this.sensorManager.unregisterListener(this);
			// The manager is dropped here and fetched again on the next startSensing.
			this.sensorManager = null;

			LoggerFactory.getTraceLogger().info("PedoMeter", "APAlarmProcessor unRegister");
		}
	}
}
