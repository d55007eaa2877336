package com.alipay.mobile.onsitepayservice;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.BitMatrix;
import com.alipay.android.phone.wallet.minizxing.EncodeHintType;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.android.phone.wallet.minizxing.MultiFormatWriter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Hashtable;

/**
 * Draws a pay code as a bitmap: black modules on white, the encoded matrix shifted right by
 * offsetX inside a bitmap of width + offsetX, and an optional logo in the middle (QR codes only
 * get one). Returns null when the content cannot be encoded.
 */
final class BarcodeEncoder {
    static final String TAG = "BarcodeEncoder";

    static Bitmap encode(String content, BarcodeFormat format, int height, int width, int offsetX, Bitmap logo) {
        if (content == null || content.length() == 0 || width <= 0 || height <= 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            if (format == BarcodeFormat.QR_CODE) {
                // A logo covers part of the code, so the highest correction level is used then.
                hints.put(EncodeHintType.ERROR_CORRECTION, logo != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
            }
            BitMatrix matrix = new MultiFormatWriter().encode(content, format, width, height, hints);
            int matrixWidth = matrix.getWidth();
            int matrixHeight = matrix.getHeight();
            int left = Math.max(offsetX, 0);
            Bitmap image = Bitmap.createBitmap(matrixWidth + left, matrixHeight, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.WHITE);
            for (int y = 0; y < matrixHeight; y++) {
                for (int x = 0; x < matrixWidth; x++) {
                    if (matrix.get(x, y)) {
                        image.setPixel(x + left, y, Color.BLACK);
                    }
                }
            }
            if (logo != null && format == BarcodeFormat.QR_CODE) {
                Canvas canvas = new Canvas(image);
                canvas.drawBitmap(logo, left + (matrixWidth - logo.getWidth()) / 2f, (matrixHeight - logo.getHeight()) / 2f, null);
            }
            return image;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
            return null;
        }
    }
}
