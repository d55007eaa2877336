/*
 * Forwards every sensor event first to the activity's detect workspace, when one is set, and then
 * to the activity's onSensor, which is always called; accuracy changes are ignored.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class DetectSensorListener implements SensorEventListener {
	final SimpleFaceDetectActivity activity;

	DetectSensorListener(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}

	public final void onAccuracyChanged(Sensor sensor, int accuracy) {}

	public final void onSensorChanged(SensorEvent event) {
		if (this.activity.mFaceDetectWorkspace != null) {
			this.activity.mFaceDetectWorkspace.onSensorChanged(event);
		}
		this.activity.onSensor(event);
	}
}
