/*
 * Wraps a 4x4 float matrix stored column-major in 16 floats, the layout android.opengl.Matrix
 * expects, and hands identity, scaling, multiplication and inversion to that class. Mutating
 * methods work in place and return this, so calls chain. setFromQuaternion, invert and lookAt
 * borrow static scratch matrices and vectors shared by all instances, so those calls must not run
 * on two threads at once.
 */
package com.alibaba.ais.vrplayer.ui.math;

import android.opengl.Matrix;

import java.util.Arrays;

public class Matrix4 {
    /**
     * Index is column*4 + row: elements 12..14 hold the translation, and 0, 4, 8, 12 form the
     * first row.
     */
    private final float[] elements;

    // Shared temporaries used by setFromQuaternion, invert and lookAt
    private static Matrix4[] scratchMatrices;
    private static Vector3[] scratchVectors;

    static {
        scratchMatrices = new Matrix4[]{new Matrix4(), new Matrix4()};
        scratchVectors = new Vector3[]{new Vector3(), new Vector3(), new Vector3()};
    }

    public Matrix4() {
        // A new matrix is all zeros, not identity; call setIdentity before composing transforms
        // onto it.
        this.elements = new float[16];
    }

    public final float[] getElements() {
        return this.elements;
    }

    public final Matrix4 setIdentity() {
        Matrix.setIdentityM(this.elements, 0);
        return this;
    }

    /**
     * Writes only the translation column; the upper 3x3 and the bottom row keep whatever they
     * held.
     */
    public final Matrix4 setTranslation(Vector3 vector3) {
        this.elements[12] = vector3.x;
        this.elements[13] = vector3.y;
        this.elements[14] = vector3.z;
        return this;
    }

    /**
     * Left-multiplies the current contents by a rotation built from the quaternion, so the result
     * is R * old, not R alone. The formula assumes a unit quaternion and puts 2(xy - wz) at index
     * 1 (column 0, row 1), the transpose of the usual column-major layout, which is the rotation
     * of the conjugate quaternion.
     */
    public final Matrix4 setFromQuaternion(Quaternion quaternion) {
        Matrix4 matrix4 = scratchMatrices[0];
        float f = quaternion.x * quaternion.x;
        float f2 = quaternion.y * quaternion.y;
        float f3 = quaternion.z * quaternion.z;
        float f4 = quaternion.x * quaternion.y;
        float f5 = quaternion.x * quaternion.z;
        float f6 = quaternion.y * quaternion.z;
        float f7 = quaternion.w * quaternion.x;
        float f8 = quaternion.w * quaternion.y;
        float f9 = quaternion.w * quaternion.z;
        float[] fArr = matrix4.elements;
        fArr[0] = 1.0f - (2.0f * (f2 + f3));
        fArr[1] = 2.0f * (f4 - f9);
        fArr[2] = 2.0f * (f5 + f8);
        fArr[3] = 0.0f;
        fArr[4] = 2.0f * (f4 + f9);
        fArr[5] = 1.0f - (2.0f * (f3 + f));
        fArr[6] = 2.0f * (f6 - f7);
        fArr[7] = 0.0f;
        fArr[8] = 2.0f * (f5 - f8);
        fArr[9] = 2.0f * (f6 + f7);
        fArr[10] = 1.0f - (2.0f * (f + f2));
        fArr[11] = 0.0f;
        fArr[12] = 0.0f;
        fArr[13] = 0.0f;
        fArr[14] = 0.0f;
        fArr[15] = 1.0f;
        // multiplyMM's result may not share storage with an input, so the old contents move to
        // scratch before being written back into this.
        System.arraycopy(this.elements, 0, scratchMatrices[1].elements, 0, 16);
        return multiply(scratchMatrices[0], scratchMatrices[1], this);
    }

    public final Matrix4 lookAt(Vector3 vector3, Vector3 vector32) {
        Vector3 normalize = scratchVectors[0].set(vector3).normalize();
        // Right axis = up × forward, where forward is a scratch copy, so the caller's vector stays
        // unnormalized. If up is parallel to forward this is zero, normalize leaves it zero, and
        // the basis degenerates.
        Vector3 normalize2 = Vector3.cross(vector32, normalize, scratchVectors[1]).normalize();
        Vector3 cross = Vector3.cross(normalize, normalize2, scratchVectors[2]);
        // Basis vectors are stored as rows, so the matrix maps world coordinates into the look-at
        // frame; any translation is cleared.
        this.elements[0] = normalize2.x;
        this.elements[4] = normalize2.y;
        this.elements[8] = normalize2.z;
        this.elements[12] = 0.0f;
        this.elements[1] = cross.x;
        this.elements[5] = cross.y;
        this.elements[9] = cross.z;
        this.elements[13] = 0.0f;
        this.elements[2] = normalize.x;
        this.elements[6] = normalize.y;
        this.elements[10] = normalize.z;
        this.elements[14] = 0.0f;
        this.elements[3] = 0.0f;
        this.elements[7] = 0.0f;
        this.elements[11] = 0.0f;
        this.elements[15] = 1.0f;
        return this;
    }

    public final Matrix4 scale(float f, float f2, float f3) {
        Matrix.scaleM(this.elements, 0, f, f2, f3);
        return this;
    }

    /**
     * Computes out = a * b, so on a vector b acts first; out must not be a or b, because
     * multiplyMM's result may not overlap its inputs.
     */
    public static Matrix4 multiply(Matrix4 matrix4, Matrix4 matrix42, Matrix4 matrix43) {
        Matrix.multiplyMM(matrix43.elements, 0, matrix4.elements, 0, matrix42.elements, 0);
        return matrix43;
    }

    /**
     * Copies exactly 16 floats; a shorter array makes System.arraycopy throw, and extra entries
     * are ignored.
     */
    public final Matrix4 setElements(float[] fArr) {
        System.arraycopy(fArr, 0, this.elements, 0, this.elements.length);
        return this;
    }

    public final Matrix4 invert() {
        // invertM cannot invert in place, so the source is copied to a scratch matrix first.
        System.arraycopy(this.elements, 0, scratchMatrices[0].elements, 0, 16);
        Matrix.invertM(this.elements, 0, scratchMatrices[0].elements, 0);
        return this;
    }

    public final Matrix4 copy() {
        return new Matrix4().setElements(this.elements);
    }

    public Object clone() {
        return copy();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Arrays.equals compares float bits, so NaN equals NaN while 0.0f and -0.0f differ.
        return Arrays.equals(this.elements, ((Matrix4) obj).elements);
    }

    public int hashCode() {
        return Arrays.hashCode(this.elements);
    }

    public String toString() {
        // Prints one matrix row per line by stepping through the column-major array in strides of
        // 4.
        return "[" + formatSigned(this.elements[0]) + "|" + formatSigned(this.elements[4]) + "|" + formatSigned(this.elements[8]) + "|" + formatSigned(this.elements[12]) + "]\n[" + formatSigned(this.elements[1]) + "|" + formatSigned(this.elements[5]) + "|" + formatSigned(this.elements[9]) + "|" + formatSigned(this.elements[13]) + "]\n[" + formatSigned(this.elements[2]) + "|" + formatSigned(this.elements[6]) + "|" + formatSigned(this.elements[10]) + "|" + formatSigned(this.elements[14]) + "]\n[" + formatSigned(this.elements[3]) + "|" + formatSigned(this.elements[7]) + "|" + formatSigned(this.elements[11]) + "|" + formatSigned(this.elements[15]) + "]\n";
    }

    private static String formatSigned(float f) {
        Object[] objArr = new Object[2];
        // The sign comes from f >= 0, so -0.0f prints as +0.00 and -0.5f prints as -0.50.
        objArr[0] = Character.valueOf(f >= 0.0f ? '+' : '-');
        objArr[1] = Float.valueOf(Math.abs(f));
        return String.format("%c%.2f", objArr);
    }
}
