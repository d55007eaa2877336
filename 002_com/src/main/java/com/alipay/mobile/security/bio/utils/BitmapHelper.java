package com.alipay.mobile.security.bio.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

/**
 * Turns camera frames into bitmaps and frees bitmaps that are no longer needed.
 */
public class BitmapHelper {

    /**
     * The NV21 frame as a bitmap (through a JPEG of quality 90); null without data or on failure.
     */
    public static Bitmap getYUVBitmap(byte[] yuvData, int width, int height) {
        if (yuvData == null || width <= 0 || height <= 0) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, width, height, null);
            if (!image.compressToJpeg(new Rect(0, 0, width, height), 90, out)) {
                return null;
            }
            byte[] jpeg = out.toByteArray();
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        } catch (Exception e) {
            BioLog.e(e);
            return null;
        }
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
