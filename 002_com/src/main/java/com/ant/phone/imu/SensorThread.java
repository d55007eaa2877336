/*
 * A handler thread that registers the given SimpleTracker as a sensor listener at game rate once
 * its looper is ready. It prefers the rotation-vector sensor and falls back to the accelerometer
 * plus magnetometer pair only when that sensor is absent or its registration fails. Events are
 * delivered through a Handler on this thread, so the tracker's onSensorChanged runs here rather
 * than on the caller's thread.
 */
package com.ant.phone.imu;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.alipaylogger.Log;

class SensorThread extends HandlerThread {

    private final SimpleTracker tracker;

    SensorThread(SimpleTracker tracker, String name) {
        super(name);
        this.tracker = tracker;
    }

    @Override
    protected void onLooperPrepared() {
        // Binding the handler to this thread's looper routes the sensor callbacks to this thread,
        // and quitting that looper from stopTracking ends the thread.
        Handler handler = new Handler(Looper.myLooper());

        boolean useRotationVector = false;
        boolean useMag = false;
        boolean useAcc = false;

        Sensor rSensor = tracker.mSensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rSensor != null) {
            useRotationVector = tracker.mSensorManager.registerListener(tracker, rSensor, SensorManager.SENSOR_DELAY_GAME, handler);
        }
        Log.d("SimpleTracker", "useRotationVector = " + useRotationVector + " rSensor = " + rSensor);

        //如果手机支持rotation vector使用，就不再使用加速度和磁场传感器
        if (!useRotationVector) {
            //加速度计
            Sensor aSensor = tracker.mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            //磁场计
            Sensor mSensor = tracker.mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

            useAcc = tracker.mSensorManager.registerListener(tracker, aSensor, SensorManager.SENSOR_DELAY_GAME, handler);
            useMag = tracker.mSensorManager.registerListener(tracker, mSensor, SensorManager.SENSOR_DELAY_GAME, handler);


            Log.d("SimpleTracker", "useAcc = " + useAcc + " aSensor = " + aSensor);
            Log.d("SimpleTracker", "useMag = " + useMag + " mSensor = " + mSensor);
        }
    }
}
