package com.ant.phone.imu;

import android.content.Context;

/**
 * Tracks the device's rotation from its sensors and reports it to one listener as a 16-element
 * rotation matrix.
 */
public abstract class RotationTracker {

    public interface IMUListener {
        void onIMUChanged(float[] matrix);
    }

    protected IMUListener listener;

    /**
     * The tracker for this device: rotation vector when there is one, else accelerometer and
     * magnetometer.
     */
    public static RotationTracker createRotationTracker(Context context) {
        return new SimpleTracker(context);
    }

    public abstract void startTracking();

    public abstract void stopTracking();

    public void registerListener(IMUListener listener) {
        this.listener = listener;
    }

    /**
     * Only the registered listener is removed; another one is left in place.
     */
    public void unRegisterListener(IMUListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }
}
