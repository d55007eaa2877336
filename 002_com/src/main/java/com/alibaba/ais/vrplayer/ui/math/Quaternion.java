/*
 * Stores a w,x,y,z quaternion and can derive one from a forward and an up vector. setFromVectors
 * fills a per-instance Matrix4 through lookAt and extracts the quaternion from its trace, or from
 * its largest diagonal entry when the trace is not positive, then negates w. The set methods
 * overwrite components in place and return this.
 */
package com.alibaba.ais.vrplayer.ui.math;

public class Quaternion {
    public float w;
    public float x;
    public float y;
    public float z;

    /**
     * Reused by every setFromVectors call on this instance, so that method never allocates a
     * matrix.
     */
    private final Matrix4 rotationMatrix = new Matrix4();

    public final Quaternion setIdentity() {
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
        this.w = 1.0f;
        return this;
    }

    /**
     * Argument order is w first, then x, y, z.
     */
    public final Quaternion set(float f, float f2, float f3, float f4) {
        this.w = f;
        this.x = f2;
        this.y = f3;
        this.z = f4;
        return this;
    }

    public final Quaternion set(Quaternion quaternion) {
        return set(quaternion.w, quaternion.x, quaternion.y, quaternion.z);
    }

    // Builds the orientation from a look-at basis, then negates w
    public final Quaternion setFromVectors(Vector3 vector3, Vector3 vector32) {

        this.rotationMatrix.lookAt(vector3, vector32);
        float[] rm = this.rotationMatrix.getElements();

        // For a unit quaternion the trace is 4w² - 1, so a positive trace means |w| > 0.5 and the
        // division by w is stable. Example: the identity basis gives trace 3, root 2, w = 1, s =
        // 0.25 and x = y = z = 0.
        float diag = rm[0] + rm[5] + rm[10];

        if (diag > 0) {
            float root = (float) Math.sqrt(diag + 1.0);
            this.w = 0.5f * root;
            float s = 0.5f / root;

            this.x = (rm[9] - rm[6]) * s;
            this.y = (rm[2] - rm[8]) * s;
            this.z = (rm[4] - rm[1]) * s;

        } else {
            // Pick the largest diagonal element
            int i = rm[5] > rm[0] ? 1 : 0;
            if (rm[10] > rm[i * 4 + i]) {
                i = 2;
            }
            int[] next = {1, 2, 0};
            int j = next[i];
            int k = next[j];

            // Equals 4·q_i² - 1 for a unit quaternion; the largest diagonal keeps this argument
            // largest, and s becomes 0.5 / (2|q_i|) for the divisions below.
            float idiag = rm[i * 4 + i] - rm[j * 4 + j] - rm[k * 4 + k];
            float s = (float) Math.sqrt(idiag + 1.0f);

            // i, j and k are a permutation of 0..2 and slot 3 is set as well, so every starting
            // value gets overwritten.
            float[] q = {this.x, this.y, this.z, this.w};

            q[i] = 0.5f * s;
            s = 0.5f / s;

            q[3] = (rm[k * 4 + j] - rm[j * 4 + k]) * s;
            q[j] = (rm[i * 4 + j] + rm[j * 4 + i]) * s;
            q[k] = (rm[i * 4 + k] + rm[k * 4 + i]) * s;

            this.x = q[0];
            this.y = q[1];
            this.z = q[2];
            this.w = q[3];
        }

        // (-w, x, y, z) is the negated conjugate, so the result represents the inverse of the
        // rotation read from the matrix.
        this.w = -this.w;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        Quaternion quaternion = (Quaternion) obj;
        if (Float.compare(quaternion.w, this.w) != 0) {
            return false;
        }
        if (Float.compare(quaternion.x, this.x) != 0) {
            return false;
        }
        if (Float.compare(quaternion.y, this.y) != 0) {
            return false;
        }
        if (Float.compare(quaternion.z, this.z) != 0) {
            return false;
        }
        return true;
    }

    /**
     * Both 0.0f and -0.0f fail the != 0 test and add 0; each nonzero component adds its float
     * bits, with 31-based int mixing that may wrap.
     */
    public int hashCode() {
        int i;
        int floatToIntBits;
        int floatToIntBits2;
        int floatToIntBits3;
        if (this.w != 0.0f) {
            i = Float.floatToIntBits(this.w);
        } else {
            i = 0;
        }
        int i3 = i * 31;
        if (this.x != 0.0f) {
            floatToIntBits = Float.floatToIntBits(this.x);
        } else {
            floatToIntBits = 0;
        }
        int i4 = (i3 + floatToIntBits) * 31;
        if (this.y != 0.0f) {
            floatToIntBits2 = Float.floatToIntBits(this.y);
        } else {
            floatToIntBits2 = 0;
        }
        int i5 = (i4 + floatToIntBits2) * 31;
        if (this.z != 0.0f) {
            floatToIntBits3 = Float.floatToIntBits(this.z);
        } else {
            floatToIntBits3 = 0;
        }
        return i5 + floatToIntBits3;
    }

    public String toString() {
        return String.format("w:%.3f,x:%.3f,y:%.3f,z:%.3f", Float.valueOf(this.w), Float.valueOf(this.x), Float.valueOf(this.y), Float.valueOf(this.z));
    }
}
