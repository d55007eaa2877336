package com.ant.phone.imu.math;

import android.hardware.SensorManager;

/**
 * Rotation math for the trackers: the sensor conversions are Android's own (SensorManager), and
 * points are moved by row-major 4x4 matrices.
 */
public class MathUtils {

    public static void getRotationMatrixFromVector(float[] rotationMatrix, float[] rotationVector) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
    }

    /**
     * false when the readings give no rotation (free fall, or gravity and the magnetic field
     * in line).
     */
    public static boolean getRotationMatrix(float[] rotationMatrix, float[] inclinationMatrix, float[] gravity, float[] geomagnetic) {
        return SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
    }

    /**
     * Azimuth, pitch and roll in radians.
     */
    public static float[] getOrientation(float[] rotationMatrix, float[] values) {
        return SensorManager.getOrientation(rotationMatrix, values);
    }

    /**
     * out = matrix * (in, 1), with the matrix in row-major order (the transpose of an
     * android.opengl.Matrix one). out must not be in.
     */
    public static void transformPoint(Vector3f in, Vector3f out, float[] matrix) {
        out.x = matrix[0] * in.x + matrix[1] * in.y + matrix[2] * in.z + matrix[3];
        out.y = matrix[4] * in.x + matrix[5] * in.y + matrix[6] * in.z + matrix[7];
        out.z = matrix[8] * in.x + matrix[9] * in.y + matrix[10] * in.z + matrix[11];
    }
}
