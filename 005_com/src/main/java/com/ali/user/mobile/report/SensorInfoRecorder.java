package com.ali.user.mobile.report;

import android.hardware.SensorEvent;

/**
 * Takes the sensor readings that OneShotSensorEventListener and ContinuesSensorEventListener
 * pass on, one event at a time.
 */
public interface SensorInfoRecorder {
    void recordInfo(SensorEvent event);
}
