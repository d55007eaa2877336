/*
 * Works like the continuous listener, but handling an event also unregisters this listener from
 * that sensor, so no further events from it arrive. An event counts only while its sensor name is
 * in the shared static tempOneShotSensors; it is recorded and the name is then removed.
 */
package com.ali.user.mobile.report;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Snapshot of some sensor readings: records one event per sensor, then unregisters it.
 **/

public class OneShotSensorEventListener implements SensorEventListener {
    private SensorManager sensorManager;
    private SensorInfoRecorder sensorInfoRecorder;
    /**
     * Static list shared by all instances; if a sensor's name is not added before its events
     * arrive, every event from that sensor is dropped.
     */
    public static List<String> tempOneShotSensors = new ArrayList();


    public OneShotSensorEventListener(SensorManager sensorManager, SensorInfoRecorder sensorInfoRecorder) {
        this.sensorManager = sensorManager;
        this.sensorInfoRecorder = sensorInfoRecorder;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Holding this instance's lock makes the unregister, record and remove happen once per
        // name, even if two events for the same sensor overlap.
        synchronized (OneShotSensorEventListener.this) {
            if (!tempOneShotSensors.contains(sensorEvent.sensor.getName())) {
                return;
            }

            // Only this sensor is unregistered, so the listener stays attached to any other
            // sensors still waiting for their first reading.
            if (sensorManager != null) {
                sensorManager.unregisterListener(OneShotSensorEventListener.this, sensorEvent.sensor);
            }
            if (sensorInfoRecorder != null) {
                sensorInfoRecorder.recordInfo(sensorEvent);
            }
            tempOneShotSensors.remove(sensorEvent.sensor.getName());
        }

    }
}
