/*
 * Turns three-axis sensor events into a shaking flag: at most once per 70 ms it takes the length
 * of the change in the three values since the last sample, divides it by the elapsed milliseconds,
 * and reports shaking to the listener when that rate times 10000 reaches the threshold.
 */
package com.alipay.mobile.security.faceauth.model;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeOperator implements SensorEventListener {

	public interface Listener {
		void onShaking(boolean shaking);
	}

	Context context;
	Listener listener;
	private boolean shaking;

	public boolean isShaking() {
		return shaking;
	}

	public ShakeOperator(Context context) {
		this.context = context;
	}

	public void setListener(Listener shakeListener) {
		this.listener = shakeListener;
	}

	long lastTime;

	private float lastX;

	private float lastY;

	private float lastZ;

	private int threshold=1000;
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		long deltaTime = currentTime - lastTime;
		// Closer events are dropped. lastTime starts at 0, so the first event has a huge deltaTime
		// and reads as not shaking.
		if (deltaTime >= 70) {
			lastTime = currentTime;
			float currentX = event.values[0], currentY = event.values[1], currentZ = event.values[2];

			float deltaX = currentX - lastX;
			float deltaY = currentY - lastY;
			float deltaZ = currentZ - lastZ;

			lastX = currentX;
			lastY = currentY;
			lastZ = currentZ;

			double speed = Math
					.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / deltaTime;
			// With threshold 1000 this needs at least 0.1 per ms, for example a change of length 7
			// over 70 ms.
			if (speed * 10000 >= threshold) {
				shaking = true;
			} else {
				shaking = false;
			}

			if (listener != null) {
				listener.onShaking(shaking);
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

}
