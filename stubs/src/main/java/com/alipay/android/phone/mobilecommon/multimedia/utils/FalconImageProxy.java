// Stand-in for the multimedia SDK's Falcon image library (native image compression and cutting;
// not in the project). Only the members the project calls, done with android.graphics.
package com.alipay.android.phone.mobilecommon.multimedia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FalconImageProxy {

    /**
     * JPEG bytes of the bitmap at its own size; mode picks the library's quality level, which the
     * stand-in does not have, so it writes at quality 80 for any mode.
     */
    public static byte[] CompressImageBitmapDefaultNoChange(Bitmap bitmap, int mode) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
            throw new IOException("compress failed");
        }
        return out.toByteArray();
    }

    /**
     * The image of the stream cut to width x height around its centre, scaled down first so that
     * the shorter side fits.
     */
    public static Bitmap cutImage_backgroud(InputStream in, int width, int height) throws IOException {
        Bitmap src = BitmapFactory.decodeStream(in);
        if (src == null) {
            throw new IOException("not an image");
        }
        float scale = Math.max((float) width / src.getWidth(), (float) height / src.getHeight());
        if (scale < 1f) {
            src = Bitmap.createScaledBitmap(src, Math.max(width, Math.round(src.getWidth() * scale)),
                    Math.max(height, Math.round(src.getHeight() * scale)), true);
        }
        int w = Math.min(width, src.getWidth());
        int h = Math.min(height, src.getHeight());
        return Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
    }
}
