/*
 * Helpers for inspecting OpenGL 4x4 matrices in logs. decomposeMatrix transposes a column-major
 * matrix and hands it to a native routine. getDecomposePrintStr formats a nine-value result,
 * labelled as translation, scale and rotation. The two instance methods dump raw 4x4 or 3x3
 * matrices row by row, and bad input or failures yield null instead of an exception.
 */
package com.alipay.android.phone.alice.internal;

import android.opengl.Matrix;

import com.alipay.android.phone.device.Ant3DLog;

/**
 * 用于opengl矩阵分解处理
 */
public class Ant2DTracker {
    private final static String TAG = Ant2DTracker.class.getSimpleName();
    public static native float[] nativeDecomposeMatrix(float[] matrix);
    /**
     * Rounds to four decimals: 1.234567 becomes 12345.67, which rounds to 12346, then to 1.2346.
     */
    private static float roundTo4Decimals(double num) {
        return ((float) Math.round(num * 10000) / 10000);
    }
    public static float[] decomposeMatrix(float[] matrix) {
        try {
            // Needs 16 elements. The transpose turns Android's column-major layout into row-major
            // before the native call, and any Throwable, such as a missing native library, is
            // logged and gives null.
            if (matrix != null) {
                float[] transpose = new float[16];
                Matrix.transposeM(transpose, 0, matrix, 0);
                return nativeDecomposeMatrix(transpose);
            }
        } catch (Throwable e) {
            Ant3DLog.errorWithThrowable(TAG, "", e);
        }
        return null;
    }

    public static String getDecomposePrintStr(float[] decompose) {
        // Anything other than exactly nine values, including null from decomposeMatrix, gives
        // null; the last three are converted from radians to degrees before rounding.
        if (decompose != null && decompose.length == 9) {
            return "\n trans : " + roundTo4Decimals(decompose[0]) + " , "
                    + roundTo4Decimals(decompose[1]) + " , "
                    + roundTo4Decimals(decompose[2])
                    + "\n scale : " + roundTo4Decimals(decompose[3]) + " , "
                    + roundTo4Decimals(decompose[4]) + " , "
                    + roundTo4Decimals(decompose[5])
                    + "\n rotate : " + roundTo4Decimals(Math.toDegrees(decompose[6])) + " , "
                    + roundTo4Decimals(Math.toDegrees(decompose[7])) + " , "
                    + roundTo4Decimals(Math.toDegrees(decompose[8])) + "\n";
        }
        return null;
    }

    public static String getMatrixPrintStr(float[] matrix) {
        final float[] arr = decomposeMatrix(matrix);
        return getDecomposePrintStr(arr);
    }

    public void printMatrix(float[] mColorMeshTransformMatrix) {
        Ant3DLog.info(TAG, "<<<________________________________");
        // Row i reads elements i, i+4, i+8 and i+12, showing column-major storage in normal row
        // layout; the array needs at least 16 entries.
        for (int i = 0; i < 4; i++) {
            String s = String.format("%.3f\t%.3f\t%.3f\t%.3f",
                    mColorMeshTransformMatrix[i + 0 * 4],
                    mColorMeshTransformMatrix[i + 1 * 4],
                    mColorMeshTransformMatrix[i + 2 * 4],
                    mColorMeshTransformMatrix[i + 3 * 4]
            );
            Ant3DLog.info(TAG, s);
        }
        Ant3DLog.info(TAG, "___________________________________>>>\n\n\n");
    }

    public void printMatrix2d(float[] mColorMeshTransformMatrix) {
        Ant3DLog.info(TAG, "<<<________________________________");
        // Same layout for 3x3: row i reads i, i+3 and i+6, so the array needs at least 9 entries.
        for (int i = 0; i < 3; i++) {
            String s = String.format("%.3f\t%.3f\t%.3f",
                    mColorMeshTransformMatrix[i + 0 * 3],
                    mColorMeshTransformMatrix[i + 1 * 3],
                    mColorMeshTransformMatrix[i + 2 * 3]
            );
            Ant3DLog.info(TAG, s);
        }
        Ant3DLog.info(TAG, "________________________________>>>\n\n\n");
    }
}
