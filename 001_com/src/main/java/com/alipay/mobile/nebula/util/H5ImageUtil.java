package com.alipay.mobile.nebula.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Converts images between bitmaps and base64 text, and writes bitmaps to files.
 */
public class H5ImageUtil {
    private static final String TAG = "H5ImageUtil";

    /** The bitmap of base64 image data (a "data:...;base64," prefix is skipped), or null. */
    public static Bitmap base64ToBitmap(String base64) {
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        int comma = base64.indexOf("base64,");
        String data = comma >= 0 ? base64.substring(comma + "base64,".length()) : base64;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "base64ToBitmap failed", e);
            return null;
        }
    }

    /** The bitmap as base64 text, compressed as "png" or otherwise as jpeg; null for no bitmap. */
    public static String bitmapToString(Bitmap bitmap, String format) {
        if (bitmap == null) {
            return null;
        }
        Bitmap.CompressFormat compressFormat = "png".equalsIgnoreCase(format) ? Bitmap.CompressFormat.PNG
            : Bitmap.CompressFormat.JPEG;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(compressFormat, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Writes the bitmap to the path in the given format; false when it fails. */
    public static boolean writeImage(Bitmap bitmap, Bitmap.CompressFormat format, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "writeImage failed " + path, e);
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // nothing to do
                }
            }
        }
    }
}
