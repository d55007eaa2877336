/*
 * Turns text into QR code or CODE_128 barcode bitmaps using the minizxing writer. Each set cell of
 * the encoded matrix becomes a black pixel on a new ARGB_8888 bitmap, and all other pixels stay
 * transparent. The QR path first re-encodes the text as ISO-8859-1 characters, then crops the
 * bitmap to the bounding box of its black pixels. The barcode path keeps the writer's full output
 * size. No state is kept between calls.
 */
package com.alipay.mobile.alipassapp.biz.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.BitMatrix;
import com.alipay.android.phone.wallet.minizxing.EncodeHintType;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.alipay.android.phone.wallet.minizxing.MultiFormatWriter;
import com.alipay.android.phone.wallet.minizxing.WriterException;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;

public final class BarcodeHelper {

    public static Bitmap createQrCodeBitmap(String contents, String charset) throws WriterException, UnsupportedEncodingException {

        // Both hints go to the writer: the ISO-8859-1 character set and medium error correction.
        Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
        hst.put(EncodeHintType.CHARACTER_SET, BarcodeHelper.CHARSET_FOR_ISO_8859_1);
        hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
        // The bytes in the caller's charset are read back one byte per char as ISO-8859-1, so the
        // writer emits exactly those bytes. For example, a UTF-8 "é" becomes two chars, each
        // mapping back to one of its two bytes. An unknown charset name throws
        // UnsupportedEncodingException.
        byte[] bytes = contents.getBytes(charset);
        contents = new String(bytes, BarcodeHelper.CHARSET_FOR_ISO_8859_1);
        // 300x300 is only requested, so the real size is read back from the matrix below.
        BitMatrix matrix = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, LENGTH_QC, LENGTH_QC, hst);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Rect rect = null;
        // Here x walks rows and y walks columns, the reverse of the usual naming, while get and
        // setPixel take (column, row). rect tracks the smallest and largest row and column of any
        // black cell.
        for (int x = 0; x < height; x++) {
            for (int y = 0; y < width; y++) {
                if (matrix.get(y, x)) {
                    image.setPixel(y, x, Color.BLACK);
                    if (rect == null) {
                        // The first black cell seeds a zero-size rect at its own position.
                        rect = new Rect(y, x, y, x);
                    } else {
                        rect.top = Math.min(x, rect.top);
                        rect.left = Math.min(y, rect.left);
                        rect.right = Math.max(y, rect.right);
                        rect.bottom = Math.max(x, rect.bottom);
                    }
                }
            }
        }
        // 将图片中无效边框裁剪掉
        if (rect != null) {
            Bitmap old = image;
            // right and bottom hold inclusive pixel indices, hence the +1; left 10 and right 289
            // give a width of 280. With no black cell the uncropped bitmap is returned. The
            // full-size bitmap is recycled once the crop is taken.
            image = Bitmap.createBitmap(old, rect.left, rect.top, rect.width() + 1, rect.height() + 1);
            old.recycle();
        }

        return image;
    }

    /**
     * 生成 CODE_128 条形码图片
     */
    public static Bitmap createCode128Bitmap(String contents) throws WriterException {

        // 1600x200 is requested with no hints; unlike the QR path there is no charset conversion
        // and no cropping.
        BitMatrix matrix = new MultiFormatWriter().encode(contents,
                BarcodeFormat.CODE_128, LENGTH_BC, LENGTH_BS, null);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    // 0xFF000000 is opaque black, the same value as Color.BLACK.
                    image.setPixel(x, y, 0xFF000000);
                }
            }
        }
        return image;
    }

    private static final String CHARSET_FOR_ISO_8859_1 = "ISO-8859-1";
    private static final int LENGTH_QC = 300; // 设置生成图片的边长。
    private static final int LENGTH_BC = 1600; // 设置生成图片的宽度。
    private static final int LENGTH_BS = 200; // 设置生成图片的高度。
}
