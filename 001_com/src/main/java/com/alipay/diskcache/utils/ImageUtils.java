/*
 * Checks that a bitmap is usable and writes it to a stream, as PNG when the bitmap has alpha and
 * as JPEG otherwise, then closes the stream.
 */
package com.alipay.diskcache.utils;

import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;

import com.alipay.alipaylogger.Log;
import com.alipay.multimedia.io.IOUtils;

import java.io.OutputStream;

public class ImageUtils {
    /**
     * Returns true only for a non-null bitmap that has not been recycled.
     */
    public static boolean checkBitmap(Bitmap bitmap) {
        return bitmap == null || bitmap.isRecycled() ? false : true;
    }

    public static boolean compressBitmap(Bitmap orig, OutputStream out) {
        boolean compressed = false;
        try {
            if (checkBitmap(orig)) {
                // Keep transparency lossless; opaque images go to JPEG
                if (orig.hasAlpha()) {
                    compressed = orig.compress(CompressFormat.PNG, 100, out);
                } else {
                    compressed = orig.compress(CompressFormat.JPEG, 80, out);
                }
            }
        } catch (Exception e) {
            Log.e("ImageUtils", "compressBitmap error", e);
        } finally {
            // Runs even when the bitmap fails the check or compress throws, so callers cannot
            // write to the stream afterwards.
            IOUtils.closeQuietly(out);
        }
        return compressed;
    }
}
