package com.alipay.mobile.security.bio.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Arrays;

/**
 * Listens to the accelerometer, magnetic field and gyroscope while a capture runs, so each
 * getData call can record their latest readings.
 */
public class SensorCollectors implements SensorEventListener {
    private static final int[] TYPES = { Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_GYROSCOPE };
    private static final String[] NAMES = { "acc", "mag", "gyr" };
    private SensorManager sensorManager;
    private final float[][] values = new float[TYPES.length][];

    public SensorCollectors(Context context) {
        if (context != null) {
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        }
    }

    public void startListening() {
        if (sensorManager == null) {
            return;
        }
        for (int type : TYPES) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    /**
     * The latest reading of each sensor, e.g. "acc:[0.1, 9.8, 0.2] mag:null gyr:[...]".
     */
    public synchronized String getData() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < TYPES.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(NAMES[i]).append(':').append(Arrays.toString(values[i]));
        }
        return builder.toString();
    }

    public void destroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
            sensorManager = null;
        }
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        for (int i = 0; i < TYPES.length; i++) {
            if (event.sensor != null && event.sensor.getType() == TYPES[i]) {
                values[i] = event.values.clone();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
