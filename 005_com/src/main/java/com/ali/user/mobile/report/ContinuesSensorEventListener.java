/*
 * Records the first event from each sensor whose name is in the shared static
 * tempContinuesSensors, then removes that name, so later events from that sensor are ignored even
 * though the listener stays registered. Each event is recorded through the SensorInfoRecorder
 * given to the constructor.
 */
package com.ali.user.mobile.report;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

public class ContinuesSensorEventListener implements SensorEventListener {
    /**
     * Static, so shared by every instance; sensor names must be added before events arrive, and
     * each name is used up by its first event.
     */
    public static List<String> tempContinuesSensors = new ArrayList();
    private SensorInfoRecorder sensorInfoRecorder;

    public ContinuesSensorEventListener(SensorManager sensorManager, SensorInfoRecorder sensorInfoRecorder) {
        this.sensorInfoRecorder = sensorInfoRecorder;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // The check, the record and the removal run as one step under this instance's lock, so
        // overlapping events on this instance record a name only once.
        synchronized (ContinuesSensorEventListener.this) {
            if (!tempContinuesSensors.contains(sensorEvent.sensor.getName())) {
                return;
            }
            if (sensorInfoRecorder != null) {
                sensorInfoRecorder.recordInfo(sensorEvent);
            }
            tempContinuesSensors.remove(sensorEvent.sensor.getName());
        }
    }
}
