package com.alibaba.ais.vrplayer.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import com.alibaba.ais.vrplayer.sensor.GyroBiasEstimator;

/**
 * 手机姿态融合传感器: turns the phone's motion sensors into the head rotation. Fusion modes: 1
 * fuses gyroscope and accelerometer; 2 and 3 do the same after calibrating the gyroscope bias
 * while the phone rests; 4 takes the system's rotation vector.
 */
public class GyroscopeSensor {

    static final GyroBiasEstimator estimator = new GyroBiasEstimator(GyroBiasEstimator.IMU_MODE);

    static final GyroBiasEstimator.Estimate estimateOutput = new GyroBiasEstimator.Estimate();

    /** Timestamp of the first gyro sample of the calibration, -1 before it. */
    static long calibrateTimestamp = -1L;

    /** Samples of the first second (in ns) are not used for calibration: the phone is still settling. */
    final long CALIBRATE_WAIT_TIME = 1000000000L;

    boolean mRender;

    int mFusionMode;

    boolean gyroInited;

    boolean calibrated;

    final OrientationFilter ekf = new OrientationFilter();

    final float[] rotationMatrix = new float[16];

    final float[] vecOrientation = new float[3];

    final float[] newVecOrientation = new float[3];

    final float[] deltaVecOrientation = new float[3];

    private final float[] rotationMatrixOutput = new float[16];

    private final SensorManager sensorManager;

    private final GyroSensorListener listener;

    private final int screenOrientation;

    public GyroscopeSensor(Context context, int screenOrientation, int fusionMode) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.screenOrientation = screenOrientation;
        this.mFusionMode = fusionMode;
        this.listener = new GyroSensorListener(this);
        android.opengl.Matrix.setIdentityM(rotationMatrix, 0);
    }

    public final int getScreenOrientation() {
        return screenOrientation;
    }

    public final void setFusionMode(int mode) {
        mFusionMode = mode;
    }

    public final void registerRender() {
        mRender = true;
    }

    public final void unregisterRender() {
        mRender = false;
    }

    public final void onResume() {
        if (sensorManager == null) {
            return;
        }
        int[] types = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE, Sensor.TYPE_ROTATION_VECTOR};
        for (int type : types) {
            Sensor sensor = sensorManager.getDefaultSensor(type);
            if (sensor != null) {
                sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_GAME);
            }
        }
    }

    public final void onPause() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(listener);
        }
        gyroInited = false;
    }

    public final boolean isSensorReady() {
        return gyroInited;
    }

    /**
     * The head rotation as an OpenGL 4x4 matrix.
     */
    public final float[] getRotationMatrixOutput() {
        if (mFusionMode == 4) {
            return rotationMatrix;
        }
        ekf.getGLMatrix(rotationMatrixOutput);
        return rotationMatrixOutput;
    }

    /**
     * Copies the event's three axis values into sample.
     */
    final void processEventData(SensorEvent event, float[] sample) {
        sample[0] = event.values[0];
        sample[1] = event.values[1];
        sample[2] = event.values[2];
    }

    /**
     * Mode 4: the rotation comes from the rotation vector sensor; a gyro sample only marks the
     * sensors as running.
     */
    final void processGyro(SensorEvent event) {
        gyroInited = true;
    }
}
