/*
 * Mutable three-component float vector whose instance operations change this and return it for
 * chaining, while the static cross and subtract write into a caller-given output. transform and
 * cross keep scratch state per instance (two 4-float buffers and a lazily made copy), so one
 * instance must not be used from two threads at once. The public axis and zero constants are
 * ordinary mutable objects.
 */
package com.alibaba.ais.vrplayer.ui.math;

import android.opengl.Matrix;

import java.util.Random;

public class Vector3 {

    /**
     * Treat these as read-only: set, scale, normalize or any other mutator called on one changes
     * it for every user.
     */
    public static final Vector3 UNIT_X = new Vector3(1.0f, 0.0f, 0.0f);
    public static final Vector3 UNIT_Y = new Vector3(0.0f, 1.0f, 0.0f);
    public static final Vector3 UNIT_Z = new Vector3(0.0f, 0.0f, 1.0f);
    public static final Vector3 NEG_UNIT_X = new Vector3(-1.0f, 0.0f, 0.0f);
    public static final Vector3 NEG_UNIT_Y = new Vector3(0.0f, -1.0f, 0.0f);
    public static final Vector3 NEG_UNIT_Z = new Vector3(0.0f, 0.0f, -1.0f);
    public static final Vector3 ZERO = new Vector3();
    private static final Random RANDOM = new Random();

    public float x;
    public float y;
    public float z;

    private final float[] tmpIn = new float[4];
    private final float[] tmpOut = new float[4];
    private Vector3 crossTemp;

    public Vector3() {}

    public Vector3(float f, float f2, float f3) {
        set(f, f2, f3);
    }

    public Vector3(Vector3 vector3) {
        this(vector3.x, vector3.y, vector3.z);
    }

    public final Vector3 set(float f, float f2, float f3) {
        this.x = f;
        this.y = f2;
        this.z = f3;
        return this;
    }

    public final Vector3 set(Vector3 vector3) {
        return set(vector3.x, vector3.y, vector3.z);
    }

    // Multiplies as a homogeneous point and divides by w when it is not 1
    public final Vector3 transform(Matrix4 matrix4) {
        this.tmpIn[0] = this.x;
        this.tmpIn[1] = this.y;
        this.tmpIn[2] = this.z;
        if (4 == this.tmpIn.length) {
            this.tmpIn[3] = 1.0f;
        }
        // Multiplies the matrix by the column vector (x, y, z, 1).
        Matrix.multiplyMV(this.tmpOut, 0, matrix4.getElements(), 0, this.tmpIn, 0);
        this.x = this.tmpOut[0];
        this.y = this.tmpOut[1];
        this.z = this.tmpOut[2];
        // Perspective divide: an output w of 2 turns (2, 4, 6) into (1, 2, 3), and an output w of
        // 0 gives infinite or NaN components.
        if (1.0 != ((double) this.tmpOut[3])) {
            float f = 1.0f / this.tmpOut[3];
            this.x *= f;
            this.y *= f;
            this.z = f * this.z;
        }
        return this;
    }

    public final float length() {
        return length(this.x, this.y, this.z);
    }

    public final Vector3 scale(float f) {
        this.x *= f;
        this.y *= f;
        this.z *= f;
        return this;
    }

    public final Vector3 normalize() {
        float length = length();
        // A zero vector is left as it is rather than divided by zero, and a length of exactly 1
        // skips the work. Example: (3, 4, 0) has length 5 and becomes (0.6, 0.8, 0).
        if (0.0f != length && 1.0f != length) {
            float f = 1.0f / length;
            this.x *= f;
            this.y *= f;
            this.z = f * this.z;
        }
        return this;
    }

    public static float length(float f, float f2, float f3) {
        // Squares are summed in float before widening, so components beyond about 1.8e19 overflow
        // to infinity.
        return (float) Math.sqrt((double) ((f * f) + (f2 * f2) + (f3 * f3)));
    }

    public final Vector3 add(Vector3 vector3) {
        float f = vector3.x;
        float f2 = vector3.y;
        float f3 = vector3.z;
        this.x += f;
        this.y += f2;
        this.z += f3;
        return this;
    }

    public final Vector3 negate() {
        this.x = -this.x;
        this.y = -this.y;
        this.z = -this.z;
        return this;
    }

    public final Vector3 subtract(Vector3 vector3) {
        float f = vector3.x;
        float f2 = vector3.y;
        float f3 = vector3.z;
        this.x -= f;
        this.y -= f2;
        this.z -= f3;
        return this;
    }

    public final Vector3 copy() {
        return new Vector3(this);
    }

    public Object clone() {
        return copy();
    }

    /**
     * out = a - b; out may be a, but if out is b, set overwrites b first and the result is zero.
     */
    public static Vector3 subtract(Vector3 vector3, Vector3 vector32, Vector3 vector33) {
        return vector33.set(vector3).subtract(vector32);
    }

    /**
     * Replaces this with this × v. The argument is read into locals and this is copied to
     * crossTemp first, so every output uses the original values; when v is this, the result is
     * zero. Example: (1,0,0) × (0,1,0) gives (0,0,1).
     */
    public final Vector3 cross(Vector3 vector3) {
        float f = vector3.x;
        float f2 = vector3.y;
        float f3 = vector3.z;
        if (this.crossTemp == null) {
            this.crossTemp = new Vector3();
        }
        this.crossTemp.set(this);
        this.x = (this.crossTemp.y * f3) - (this.crossTemp.z * f2);
        this.y = (this.crossTemp.z * f) - (this.crossTemp.x * f3);
        this.z = (this.crossTemp.x * f2) - (this.crossTemp.y * f);
        return this;
    }

    /**
     * out = a × b; out must not be b, or b is overwritten by a before the product and the result
     * is zero.
     */
    public static Vector3 cross(Vector3 vector3, Vector3 vector32, Vector3 vector33) {
        return vector33.set(vector3).cross(vector32);
    }

    public final float dot(Vector3 vector3) {
        return (this.x * vector3.x) + (this.y * vector3.y) + (this.z * vector3.z);
    }

    /**
     * Float.compare makes NaN equal NaN and 0.0f differ from -0.0f.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Vector3 vector3 = (Vector3) obj;
        if (Float.compare(vector3.x, this.x) != 0) {
            return false;
        }
        if (Float.compare(vector3.y, this.y) != 0) {
            return false;
        }
        if (Float.compare(vector3.z, this.z) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Zeros of either sign add 0, so vectors that equals treats as equal always share a hash.
     */
    public int hashCode() {
        int i;
        int floatToIntBits;
        int floatToIntBits2;
        if (this.x != 0.0f) {
            i = Float.floatToIntBits(this.x);
        } else {
            i = 0;
        }
        int i3 = i * 31;
        if (this.y != 0.0f) {
            floatToIntBits = Float.floatToIntBits(this.y);
        } else {
            floatToIntBits = 0;
        }
        int i4 = (i3 + floatToIntBits) * 31;
        if (this.z != 0.0f) {
            floatToIntBits2 = Float.floatToIntBits(this.z);
        } else {
            floatToIntBits2 = 0;
        }
        return i4 + floatToIntBits2;
    }

    public String toString() {
        return String.format("(%.3f,%.3f,%.3f)", Float.valueOf(this.x), Float.valueOf(this.y), Float.valueOf(this.z));
    }
}
