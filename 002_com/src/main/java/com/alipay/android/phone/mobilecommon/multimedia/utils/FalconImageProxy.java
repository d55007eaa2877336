package com.alipay.android.phone.mobilecommon.multimedia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.FalconFacade;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compresses and cuts pictures for the modules outside multimedia, with the image library's
 * FalconFacade.
 */
public class FalconImageProxy {

    /**
     * JPEG bytes of the bitmap at its own size. mode is the compression level: 0 keeps the most
     * detail, each level above it writes at 10 less quality (level 2 at 70), down to 50.
     */
    public static byte[] CompressImageBitmapDefaultNoChange(Bitmap bitmap, int mode) throws IOException {
        int quality = Math.max(50, 90 - 10 * Math.max(0, mode));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            throw new IOException("compress failed");
        }
        return out.toByteArray();
    }

    /**
     * The picture of the stream cut around its centre to the ratio of width x height and scaled to
     * that size: a source wider than the target loses its sides, a taller one its top and bottom.
     */
    public static Bitmap cutImage_backgroud(InputStream in, int width, int height) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        byte[] data = buffer.toByteArray();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image");
        }
        int cutMode = (long) bounds.outWidth * height > (long) bounds.outHeight * width ? 0 : 1;
        Bitmap cut = FalconFacade.get().cutImage(data, width, height, cutMode);
        if (cut == null) {
            throw new IOException("cut failed");
        }
        return cut;
    }
}
