/*
 * Turns device sensor readings into a 16-element rotation matrix and hands it to the inherited
 * listener. startTracking builds two smoothing filters and starts a SensorThread that registers
 * this object for events, while stopTracking unregisters and quits that thread's looper. The
 * mIsRunning flag, checked while synchronized on this, makes a repeated start or stop log an error
 * and return. Rotation-vector events are forwarded on every event, but accelerometer and
 * magnetometer readings are smoothed, combined and forwarded only when the derived orientation
 * moves enough.
 */
package com.ant.phone.imu;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.HandlerThread;
import android.os.Looper;

import com.alipay.alipaylogger.Log;
import com.ant.phone.imu.math.MathUtils;
import com.ant.phone.imu.math.SmoothFilter;

class SimpleTracker extends RotationTracker implements SensorEventListener {

    public SimpleTracker(Context context) {
        this.mSensorManager = (SensorManager) context.getApplicationContext().getSystemService("sensor");
    }

    private final String TAG = "SimpleTracker";

    private boolean mIsRunning = false;

    SensorManager mSensorManager;

    /**
     * Output buffer reused for every result: the listener receives this same array each time, and
     * the next event overwrites it.
     */
    private float mMatrix[] = new float[16];

    private float mAccelerometerValues[] = new float[3];

    private float mMagneticFieldValues[] = new float[3];

    private SmoothFilter mAccSmoothFilter;

    private SmoothFilter mMagSmoothFilter;

    /**
     * Last forwarded orientation, in degrees; it starts at zeros, so the first result is sent
     * unless all three angles already lie within tolerance of zero.
     */
    private float mPreRotation[] = new float[3];

    private float mCurRotation[] = new float[3];

    private Looper mSensorLooper;

    /**
     * Each flag marks that a fresh reading from its sensor has arrived since the last combined
     * computation.
     */
    private boolean mAccTag = false;

    private boolean mMagTag = false;


    @Override
    public void startTracking() {
        synchronized (this) {
            if (mIsRunning) {
                Log.e("SimpleTracker", "startTracking , is running");
                return;
            }

            // The filters are recreated on every start, so smoothing does not carry over from an
            // earlier run.
            mAccSmoothFilter = new SmoothFilter();
            mAccSmoothFilter.setTimeConstant(0.2f);
            mMagSmoothFilter = new SmoothFilter();
            mMagSmoothFilter.setTimeConstant(0.2f);

            register();

        }
    }

    @Override
    public void stopTracking() {
        synchronized (this) {
            if (!mIsRunning) {
                Log.e("SimpleTracker", "stopTracking , not running");
                return;
            }


            unregister();

            if (mSensorLooper != null) {
                mSensorLooper.quit();
                mSensorLooper = null;
            }

            mIsRunning = false;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ROTATION_VECTOR:
                MathUtils.getRotationMatrixFromVector(mMatrix, sensorEvent.values);
                if (listener != null) {
                    listener.onIMUChanged(mMatrix);
                }
                break;
            case Sensor.TYPE_ACCELEROMETER:
                mAccelerometerValues = mAccSmoothFilter.addSamples(sensorEvent.values);
                calculateRotation(Sensor.TYPE_ACCELEROMETER);
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                mMagneticFieldValues = mMagSmoothFilter.addSamples(sensorEvent.values);
                calculateRotation(Sensor.TYPE_MAGNETIC_FIELD);
                break;
        }
    }

    private void calculateRotation(int sensorType) {

        boolean isSame = false;

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            mAccTag = true;
        }

        if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            mMagTag = true;
        }

        // A matrix is computed only once both sensors have delivered a new sample; two
        // accelerometer events in a row just set mAccTag twice and keep waiting.
        if (mAccTag && mMagTag) {
            if (MathUtils.getRotationMatrix(mMatrix, null, mAccelerometerValues,
                    mMagneticFieldValues)) {
                MathUtils.getOrientation(mMatrix, mCurRotation);

                mCurRotation[0] = (float) Math.toDegrees(mCurRotation[0]);
                mCurRotation[1] = (float) Math.toDegrees(mCurRotation[1]);
                mCurRotation[2] = (float) Math.toDegrees(mCurRotation[2]);

                // The third angle has a wider 5-degree tolerance than the 2 degrees used for the
                // first two; e.g. previous (10, 0, 0) and current (11.5, 1, 4) count as unchanged
                // and nothing is sent, while a first angle of 12.1 would be forwarded.
                isSame = sameValue(mCurRotation[0], mPreRotation[0], 2) && sameValue(mCurRotation[1], mPreRotation[1], 2)
                        && sameValue(mCurRotation[2], mPreRotation[2], 5);
                if (!isSame) {
                    mPreRotation[0] = mCurRotation[0];
                    mPreRotation[1] = mCurRotation[1];
                    mPreRotation[2] = mCurRotation[2];

                    if (listener != null) {
                        listener.onIMUChanged(mMatrix);
                    }
                }
            }

            // Cleared even when getRotationMatrix returns false, so the next pair of readings
            // starts fresh.
            mAccTag = false;
            mMagTag = false;
        }
    }

    private boolean sameValue(float f1, float f2, float diff) {
        return Math.abs(f1 - f2) < diff;
    }


    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    private void register() {
        Log.d(TAG, "register");
        HandlerThread sensorThread = new SensorThread(this, "xmedia_simple_sensor");
        sensorThread.start();
        // getLooper blocks until the new thread has prepared its looper, so mSensorLooper is set
        // before startTracking returns.
        this.mSensorLooper = sensorThread.getLooper();
        mIsRunning = true;
    }

    private void unregister() {
        mSensorManager.unregisterListener(this);
        Log.d(TAG, "unregister");
    }
}
