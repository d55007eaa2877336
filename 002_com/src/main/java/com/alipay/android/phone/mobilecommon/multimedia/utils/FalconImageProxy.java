package com.alipay.android.phone.mobilecommon.multimedia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.FalconFacade;
import com.alipay.mobile.quinox.utils.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Compresses and cuts pictures for the modules outside multimedia, with the image library's
 * FalconFacade.
 */
public class FalconImageProxy {

    /**
     * JPEG bytes of the bitmap at its own size. The levels of mode are not known here: every mode
     * writes at quality 80, the fixed quality the caller falls back to.
     */
    public static byte[] CompressImageBitmapDefaultNoChange(Bitmap bitmap, int mode) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
            throw new IOException("compress failed");
        }
        return out.toByteArray();
    }

    /**
     * The picture of the stream cut around its centre to the ratio of width x height and scaled to
     * that size: a source wider than the target loses its sides, a taller one its top and bottom.
     */
    public static Bitmap cutImage_backgroud(InputStream in, int width, int height) throws IOException {
        byte[] data = StreamUtil.streamToBytes(in);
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
