package com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.mobile.common.utils.IOUtil;

import java.io.File;

/**
 * Cuts and scales pictures for the multimedia module.
 */
public class FalconFacade {
    private static FalconFacade sInstance;

    public static synchronized FalconFacade get() {
        if (sInstance == null) {
            sInstance = new FalconFacade();
        }
        return sInstance;
    }

    /**
     * Decodes the encoded picture (JPEG, PNG …) and scales it to fit in width x height, keeping its
     * ratio; null when the data can't be decoded or a size is not positive.
     */
    public Bitmap cutImageKeepRatio(byte[] data, int width, int height) {
        if (data == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap decoded = decodeCovering(data, width, height);
        if (decoded == null) {
            return null;
        }
        float scale = Math.min((float) width / decoded.getWidth(), (float) height / decoded.getHeight());
        int w = Math.max(1, Math.round(decoded.getWidth() * scale));
        int h = Math.max(1, Math.round(decoded.getHeight() * scale));
        if (w == decoded.getWidth() && h == decoded.getHeight()) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /** As cutImageKeepRatio(byte[], …), for a picture file; null when it can't be read. */
    public Bitmap cutImageKeepRatio(File file, int width, int height) {
        return cutImageKeepRatio(readFile(file), width, height);
    }

    /** As cutImage(File, byte[], …) for encoded data. */
    public Bitmap cutImage(byte[] data, int width, int height, int cutMode) {
        return cutImage(null, data, width, height, cutMode);
    }

    /**
     * Decodes the picture (data, or the file when data is null) and cuts it to exactly width x
     * height: cutMode 0 (a source wider than the target) cuts its sides, any other its top and
     * bottom, each evenly, then scales. Null when nothing can be decoded or a size is not positive.
     */
    public Bitmap cutImage(File file, byte[] data, int width, int height, int cutMode) {
        byte[] bytes = data != null ? data : readFile(file);
        if (bytes == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap decoded = decodeCovering(bytes, width, height);
        if (decoded == null) {
            return null;
        }
        int sw = decoded.getWidth();
        int sh = decoded.getHeight();
        int cw = sw;
        int ch = sh;
        if (cutMode == 0) {
            cw = Math.max(1, Math.min(sw, Math.round((float) sh * width / height)));
        } else {
            ch = Math.max(1, Math.min(sh, Math.round((float) sw * height / width)));
        }
        Bitmap cut = Bitmap.createBitmap(decoded, (sw - cw) / 2, (sh - ch) / 2, cw, ch);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
        if (cut != decoded) {
            decoded.recycle();
        }
        if (scaled != cut) {
            cut.recycle();
        }
        return scaled;
    }

    /** Decodes at the largest power-of-two reduction that still covers width x height; null when it can't. */
    private static Bitmap decodeCovering(byte[] data, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static byte[] readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return IOUtil.fileToByte(file);
        } catch (Exception e) {
            return null;
        }
    }
}
