package com.alibaba.ais.vrplayer.util;

import com.alibaba.ais.vrplayer.sensor.Matrix3x3d;
import com.alibaba.ais.vrplayer.sensor.So3Util;
import com.alibaba.ais.vrplayer.sensor.Vector3d;

/**
 * Fuses gyroscope and accelerometer samples into the phone's orientation: each gyro sample, less
 * the estimated bias, turns the orientation by rate times elapsed time; each accelerometer sample
 * pulls the predicted gravity a small step toward the measured one, which removes the tilt drift
 * of the integration.
 */
final class OrientationFilter {

    /** Share of the gravity error corrected by one accelerometer sample. */
    private static final double ACCEL_GAIN = 0.02;

    /** A gap between two gyro samples longer than this (0.1 s) is not integrated. */
    private static final long MAX_GYRO_GAP_NS = 100000000L;

    private final Matrix3x3d sensorFromWorld = new Matrix3x3d();
    private final Vector3d gyroBias = new Vector3d();
    private final Vector3d rotation = new Vector3d();
    private final Vector3d measuredGravity = new Vector3d();
    private final Vector3d predictedGravity = new Vector3d();
    private final Vector3d worldUp = new Vector3d();
    private final Matrix3x3d step = new Matrix3x3d();
    private final Matrix3x3d result = new Matrix3x3d();
    private long lastGyroTimestamp;
    private boolean aligned;

    OrientationFilter() {
        sensorFromWorld.setIdentity();
        worldUp.set(0.0, 0.0, 1.0);
    }

    synchronized void setGyroBias(Vector3d bias) {
        gyroBias.copyFrom(bias);
    }

    synchronized void processGyroscope(float[] gyro, long timestampNs) {
        if (lastGyroTimestamp != 0 && timestampNs - lastGyroTimestamp < MAX_GYRO_GAP_NS) {
            double dt = (timestampNs - lastGyroTimestamp) * 1e-9;
            rotation.set((gyro[0] - gyroBias.x) * -dt, (gyro[1] - gyroBias.y) * -dt, (gyro[2] - gyroBias.z) * -dt);
            So3Util.rotationVectorToMatrix(rotation, step);
            Matrix3x3d.multiply(step, sensorFromWorld, result);
            sensorFromWorld.copyFrom(result);
        }
        lastGyroTimestamp = timestampNs;
    }

    synchronized void processAccelerometer(float[] accel, long timestampNs) {
        measuredGravity.set(accel[0], accel[1], accel[2]);
        if (measuredGravity.length() == 0) {
            return;
        }
        measuredGravity.normalize();
        Matrix3x3d.multiplyVector(sensorFromWorld, worldUp, predictedGravity);
        So3Util.rotationBetween(predictedGravity, measuredGravity, step);
        if (aligned) {
            // Only a small share of the error is taken from one noisy sample.
            So3Util.matrixToRotationVector(step, rotation);
            rotation.scale(ACCEL_GAIN);
            So3Util.rotationVectorToMatrix(rotation, step);
        }
        Matrix3x3d.multiply(step, sensorFromWorld, result);
        sensorFromWorld.copyFrom(result);
        aligned = true;
    }

    /**
     * Writes the orientation as an OpenGL (column-major) 4x4 rotation matrix.
     */
    synchronized void getGLMatrix(float[] glMatrix) {
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                glMatrix[col * 4 + row] = (float) sensorFromWorld.get(row, col);
            }
            glMatrix[col * 4 + 3] = 0.0f;
        }
        glMatrix[12] = 0.0f;
        glMatrix[13] = 0.0f;
        glMatrix[14] = 0.0f;
        glMatrix[15] = 1.0f;
    }
}
