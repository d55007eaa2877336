package com.ant.phone.imu.math;

/**
 * A vector of three floats.
 */
public class Vector3f {
    public float x;
    public float y;
    public float z;

    public Vector3f() {
    }

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }

    public float dot(Vector3f v) {
        return x * v.x + y * v.y + z * v.z;
    }

    /**
     * Angle to v in radians, from 0 to pi.
     */
    public float angle(Vector3f v) {
        double cos = dot(v) / ((double) length() * v.length());
        // Rounding can push the cosine just past 1 or -1, where acos gives NaN.
        if (cos < -1.0d) {
            cos = -1.0d;
        } else if (cos > 1.0d) {
            cos = 1.0d;
        }
        return (float) Math.acos(cos);
    }

    /**
     * Sets this vector to a x b; a and b may be this vector.
     */
    public void cross(Vector3f a, Vector3f b) {
        float cx = a.y * b.z - a.z * b.y;
        float cy = a.z * b.x - a.x * b.z;
        float cz = a.x * b.y - a.y * b.x;
        x = cx;
        y = cy;
        z = cz;
    }
}
