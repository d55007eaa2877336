/*
 * Mutable three-component double vector whose static helpers write into a result the caller passes
 * in, so callers can reuse instances instead of allocating. setPerpendicular combines
 * setComponent, cross and normalize to produce a unit vector at right angles to its input.
 */
package com.alibaba.ais.vrplayer.sensor;

/**
 * A 3D vector with subtract, dot and cross product, length and scale functions.
 */
public class Vector3d {
    public double x;
    public double y;
    public double z;

    public Vector3d(double z) {
        set(0, 0, z);
    }

    public Vector3d() {
    }

    public final void set(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void setZero() {
        x = 0;
        y = 0;
        z = 0;
    }

    public static double dot(Vector3d v1, Vector3d v2) {
        return v1.x * v2.x + v1.y * v2.y + v1.z * v2.z;
    }

    public final void scale(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
    }

    public final void normalize() {
        double length = length();
        // A zero-length vector is left as it is instead of being divided by zero.
        if (length != 0)
            scale(1 / length);
    }

    public final void copyFrom(Vector3d other) {
        x = other.x;
        y = other.y;
        z = other.z;
    }

    public static void subtract(Vector3d v1, Vector3d v2, Vector3d result) {
        result.set(v1.x - v2.x, v1.y - v2.y, v1.z - v2.z);
    }

    public static void setPerpendicular(Vector3d v, Vector3d result) {
        double xAbs = Math.abs(v.x);
        double yAbs = Math.abs(v.y);
        double zAbs = Math.abs(v.z);

        // k is the index of the largest absolute component, and ties go to the later axis: (1, 1,
        // 0) gives k = 1.
        int k = (xAbs > yAbs) ? ((xAbs > zAbs) ? 0 : 2) : ((yAbs > zAbs) ? 1 : 2);

        // Unit vector along the axis preceding axis[k].
        int j = (k == 2) ? 0 : (k + 1);
        // After both steps j is the axis before k, cycling round: k = 0 gives 2, k = 1 gives 0, k
        // = 2 gives 1. Since j is never k, the cross product below is non-zero for any non-zero v.
        j = (j == 2) ? 0 : (j + 1);

        result.setZero();
        result.setComponent(j, 1.0f);

        // Cross product with v gives a perpendicular direction.
        cross(v, result, result);
        result.normalize();
    }

    public static void cross(Vector3d v1, Vector3d v2, Vector3d result) {
        // result may be the same object as v1 or v2, because all three arguments are computed
        // before set writes any field; setPerpendicular relies on this.
        result.set(v1.y * v2.z - v1.z * v2.y, v1.z * v2.x - v1.x * v2.z, v1.x * v2.y - v1.y * v2.x);
    }

    public final double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    /**
     * Any index other than 0 or 1 writes z.
     */
    public final void setComponent(int i, double val) {
        if (i == 0)
            x = val;
        else {
            if (i == 1) {
                y = val;
            } else {
                z = val;
            }
        }
    }
}
