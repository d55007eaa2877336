/*
 * Logs the accuracy and first value of each light-sensor event and keeps that value, in lux, in
 * mLightValue; the workspace registers it against the light sensor at normal rate and removes it
 * on pause.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alipay.mobile.security.bio.utils.BioLog;

public class FaceCircleWorkspace$LightSensorListener implements SensorEventListener {
    public float mLightValue;
    final FaceCircleWorkspace workspace;

    public FaceCircleWorkspace$LightSensorListener(FaceCircleWorkspace workspace) {
        this.workspace = workspace;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        // The int accuracy is widened to float only for the log line.
        float acc = event.accuracy;
        float lux = event.values[0];
        BioLog.i(new StringBuilder("acc:").append(acc).append(" lux:").append(lux).toString());
        this.mLightValue = lux;
    }
}
