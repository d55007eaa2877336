/*
 * Listens to accelerometer and magnetometer events and derives the device pitch in degrees from
 * them. It tells the owning PayeeQRActivity whether the averaged pitch lies strictly between 30
 * and 90. Both sensors must have reported before any pitch is computed; after that, every event
 * from either one adds a sample. The sensor fields are public and set from outside, and
 * unregisterSensors relies on them. Any exception while handling an event raises the static
 * sensorDisabled flag, which silences every instance until something resets it.
 */
package com.alipay.mobile.payee.util;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.alipay.mobile.payee.ui.PayeeQRActivity;

public class TiltDetector implements SensorEventListener {
    public final PayeeQRActivity activity;

    public Sensor accelerometer;

    public Sensor magnetometer;

    public SensorManager sensorManager;

    public static boolean sensorDisabled = false;

    private float[] gravityValues = null;

    private float[] geomagneticValues = null;

    /**
     * Ring of the last four pitch readings. sampleCount is the next slot and wraps to 0 once the
     * ring is full, so a verdict is given every fourth sample.
     */
    private float[] pitchSamples = new float[4];

    private int sampleCount = 0;

    public TiltDetector(PayeeQRActivity activity) {
        this.activity = activity;
    }

    public void onSensorChanged(SensorEvent event) {
        if (!sensorDisabled) {
            try {
                if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                    // The latest reading of each sensor type is kept, to be paired with the latest
                    // reading of the other.
                    gravityValues = event.values;
                }
                if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                    geomagneticValues = event.values;
                }
                if ((gravityValues != null) && (geomagneticValues != null)) {
                    float[] R = new float[9];
                    float[] I = new float[9];
                    if (SensorManager.getRotationMatrix(R, I, gravityValues, geomagneticValues)) {
                        float[] orientation = new float[3];
                        SensorManager.getOrientation(R, orientation);
                        // orientation[1] is the pitch in radians, converted to degrees here; for
                        // example, 0.7854 rad gives about 45.
                        pitchSamples[sampleCount++] = (float) ((orientation[1] * 180) / Math.PI);
                        if (sampleCount >= pitchSamples.length) {
                            sampleCount = 0;
                            if (activity != null) {
                                float averagePitch = 0;
                                for (int i = 0; i < pitchSamples.length; i++) {
                                    averagePitch += pitchSamples[i];
                                }
                                averagePitch /= pitchSamples.length;
                                // Example: samples 40, 50, 60 and 70 average 55, giving true. An
                                // average of exactly 30 or 90 gives false.
                                activity.onLoadingChanged(averagePitch > 30 && averagePitch < 90);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // unregisterSensors does nothing once sensorDisabled is set, so it must run before
                // the flag is raised.
                unregisterSensors();
                sensorDisabled = true;
                activity.onLoadingChanged(false);
            }
        }
    }

    public final void unregisterSensors() {
        if (!sensorDisabled) {
            try {
                sensorManager.unregisterListener(this, accelerometer);
                sensorManager.unregisterListener(this, magnetometer);
            } catch (Exception anfe) {
                // A failed unregister also disables handling, so later events are ignored even if
                // the listener stays attached.
                sensorDisabled = true;
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // ignore
    }
}
