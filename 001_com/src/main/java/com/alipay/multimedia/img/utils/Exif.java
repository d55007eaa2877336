package com.alipay.multimedia.img.utils;

import android.media.ExifInterface;

import com.alipay.alipaylogger.Log;

import java.io.ByteArrayInputStream;

/**
 * Reads the EXIF orientation tag of an image file or of encoded image bytes. The values are those
 * of ImageInfo.ORIENTATION_*; an image without the tag, or one that cannot be read, is
 * ORIENTATION_NORMAL (1).
 */
public class Exif {
    private static final String TAG = "Exif";
    private static final int ORIENTATION_NORMAL = ExifInterface.ORIENTATION_NORMAL;

    public static int getOrientation(String file) {
        if (file == null) {
            return ORIENTATION_NORMAL;
        }
        try {
            return normalize(new ExifInterface(file).getAttributeInt(ExifInterface.TAG_ORIENTATION, ORIENTATION_NORMAL));
        } catch (Throwable t) {
            Log.w(TAG, "getOrientation file: " + file + ", error: " + t);
            return ORIENTATION_NORMAL;
        }
    }

    public static int getOrientation(byte[] data) {
        if (data == null || data.length == 0) {
            return ORIENTATION_NORMAL;
        }
        try {
            return normalize(new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ORIENTATION_NORMAL));
        } catch (Throwable t) {
            Log.w(TAG, "getOrientation data error: " + t);
            return ORIENTATION_NORMAL;
        }
    }

    /**
     * The tag is 1 to 8; 0 (undefined) or any other value reads as normal.
     */
    private static int normalize(int orientation) {
        return orientation >= 1 && orientation <= 8 ? orientation : ORIENTATION_NORMAL;
    }
}
