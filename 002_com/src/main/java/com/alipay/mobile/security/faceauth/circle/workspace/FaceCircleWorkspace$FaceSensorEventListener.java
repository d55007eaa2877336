/*
 * Keeps in mGyro the latest angle that GyroUtil.getDeviceAngle derives from each sensor event; the
 * workspace registers it against the accelerometer, and accuracy changes are ignored.
 */
package com.alipay.mobile.security.faceauth.circle.workspace;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.alipay.mobile.security.bio.utils.GyroUtil;

public class FaceCircleWorkspace$FaceSensorEventListener implements SensorEventListener {
    public double mGyro;
    final FaceCircleWorkspace workspace;

    public FaceCircleWorkspace$FaceSensorEventListener(FaceCircleWorkspace workspace) {
        this.workspace = workspace;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onSensorChanged(SensorEvent event) {
        float y = event.values[0];
        float x = event.values[1];
        // Only values[1] and values[2] feed the stored angle, and mGyro is overwritten on every
        // event, so it holds no history.
        double rotationAngle = GyroUtil.getDeviceAngle(x, event.values[2]);
        GyroUtil.getDeviceAngle(x, y);
        this.mGyro = rotationAngle;
    }
}
