package tv.danmaku.ijk.media.gles;

import android.opengl.Matrix;

/**
 * GL helpers of the recorder: the 4x4 matrices (column-major, as GLES takes them) that leave a
 * frame as it is or turn it.
 */
public class GlUtil {
    /** Leaves a frame as it is. Shared: never change it. */
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    private GlUtil() {
    }

    /** A new matrix that turns a frame by degrees about the screen's axis (z). */
    public static float[] getRotateMatrix(int degrees) {
        float[] matrix = new float[16];
        Matrix.setRotateM(matrix, 0, degrees, 0f, 0f, 1f);
        return matrix;
    }
}
