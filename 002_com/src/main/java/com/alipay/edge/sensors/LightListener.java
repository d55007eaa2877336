/*
 * Sensor listener that keeps the most recent light level, taking the first value of each
 * light-sensor event and ignoring other sensor types and accuracy changes.
 */
package com.alipay.edge.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class LightListener implements SensorEventListener {
    // Last light sensor reading, -1 until the first event
    private float lightValue = -1;

    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            if (event.sensor.getType() == Sensor.TYPE_LIGHT) {
                lightValue = event.values[0];
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

}
