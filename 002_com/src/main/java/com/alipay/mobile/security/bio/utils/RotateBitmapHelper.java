package com.alipay.mobile.security.bio.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Rotated and flipped copies of a bitmap; the source is left as it is. Null in, or a failure,
 * gives null.
 */
public class RotateBitmapHelper {

    /**
     * Rotated clockwise by the given degrees.
     */
    public static Bitmap getRotateBitmap(Bitmap source, float degrees) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return transform(source, matrix);
    }

    /**
     * Mirrored top to bottom when degrees is 180, otherwise rotated about the horizontal axis by
     * scaling the height with its cosine.
     */
    public static Bitmap getVerticalRotateBitmap(Bitmap source, float degrees) {
        if (source == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        float scaleY = (float) Math.cos(Math.toRadians(degrees));
        if (Math.abs(scaleY) < 0.01f) {
            scaleY = scaleY < 0 ? -0.01f : 0.01f;
        }
        matrix.postScale(1f, scaleY);
        return transform(source, matrix);
    }

    private static Bitmap transform(Bitmap source, Matrix matrix) {
        try {
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Throwable t) {
            BioLog.e(t);
            return null;
        }
    }
}
