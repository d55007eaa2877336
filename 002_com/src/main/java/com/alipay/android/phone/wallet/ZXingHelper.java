package com.alipay.android.phone.wallet;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.wallet.minizxing.BarcodeFormat;
import com.alipay.android.phone.wallet.minizxing.ErrorCorrectionLevel;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes and Code 128 bar codes into bitmaps (and image views) with the ZXing encoder:
 * a background colour, the code colour, an optional logo in the middle of a QR code and an optional
 * line of text under the code.
 */
public class ZXingHelper {
    private static final String TAG = "ZXingHelper";
    /** Tip text that asks for no text line under a bar code. */
    public static final String DONT_DRAW_TEXT = "DONT_DRAW_TEXT";

    public static Bitmap genCodeToImageView(String content, BarcodeFormat format, int bgColor, ImageView imageView,
                                            boolean vertical, Bitmap logo, int codeColor, String tipText,
                                            boolean isMeizuPro6Plus) {
        int width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getMeasuredWidth();
        int height = imageView.getHeight() > 0 ? imageView.getHeight() : imageView.getMeasuredHeight();
        if (vertical) {
            int w = width;
            width = height;
            height = w;
        }
        Bitmap bitmap = createCodeBitmap(content, format, bgColor, width, height, ErrorCorrectionLevel.H, logo,
                codeColor, tipText, isMeizuPro6Plus);
        return showInView(bitmap, imageView, vertical, isMeizuPro6Plus);
    }

    public static Bitmap genCodeToImageView(String content, BarcodeFormat format, int bgColor, ImageView imageView,
                                            boolean vertical, int width, int height, ErrorCorrectionLevel level,
                                            Bitmap logo, int codeColor) {
        Bitmap bitmap = createCodeBitmap(content, format, bgColor, width, height, level, logo, codeColor);
        return showInView(bitmap, imageView, vertical, false);
    }

    private static Bitmap showInView(Bitmap bitmap, ImageView imageView, boolean vertical, boolean isMeizuPro6Plus) {
        if (bitmap == null) {
            return null;
        }
        if (vertical) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        if (isMeizuPro6Plus) {
            // that device draws large bitmaps blurred through its hardware layer
            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        imageView.setImageBitmap(bitmap);
        return bitmap;
    }

    public static Bitmap createCodeBitmap(String content, BarcodeFormat format, int bgColor, int width, int height,
                                          ErrorCorrectionLevel level, Bitmap logo, int codeColor) {
        return createCodeBitmap(content, format, bgColor, width, height, level, logo, codeColor, null, false);
    }

    public static Bitmap createCodeBitmap(String content, BarcodeFormat format, int bgColor, int width, int height,
                                          ErrorCorrectionLevel level, Bitmap logo, int codeColor, String tipText) {
        return createCodeBitmap(content, format, bgColor, width, height, level, logo, codeColor, tipText, false);
    }

    public static Bitmap createCodeBitmap(String content, BarcodeFormat format, int bgColor, int width, int height,
                                          ErrorCorrectionLevel level, Bitmap logo, int codeColor, String tipText,
                                          boolean isMeizuPro6Plus) {
        if (TextUtils.isEmpty(content) || width <= 0 || height <= 0) {
            return null;
        }
        boolean qr = format == BarcodeFormat.QR_CODE;
        String text = null;
        if (!DONT_DRAW_TEXT.equals(tipText)) {
            text = tipText != null ? tipText : (qr ? null : content);
        }
        int textSize = text == null ? 0 : Math.max(height / 6, 12);
        int codeHeight = height - (text == null ? 0 : textSize + textSize / 2);
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hints.put(EncodeHintType.MARGIN, 0);
            if (qr) {
                hints.put(EncodeHintType.ERROR_CORRECTION, com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
                        .valueOf((level != null ? level : ErrorCorrectionLevel.M).name()));
            }
            BitMatrix matrix = new MultiFormatWriter().encode(content, qr ? com.google.zxing.BarcodeFormat.QR_CODE
                    : com.google.zxing.BarcodeFormat.CODE_128, width, codeHeight, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = bgColor;
            }
            int left = (width - w) / 2;
            for (int y = 0; y < h && y < codeHeight; y++) {
                for (int x = 0; x < w && x < width; x++) {
                    if (matrix.get(x, y) && left + x >= 0) {
                        pixels[y * width + left + x] = codeColor;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            Canvas canvas = new Canvas(bitmap);
            if (qr && logo != null) {
                int size = Math.min(w, h) / 5;
                int l = (width - size) / 2;
                int t = (codeHeight - size) / 2;
                Paint paint = new Paint();
                paint.setFilterBitmap(!isMeizuPro6Plus);
                canvas.drawBitmap(logo, null, new Rect(l, t, l + size, t + size), paint);
            }
            if (text != null) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(codeColor);
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, width / 2f, height - textSize / 4f, paint);
            }
            return bitmap;
        } catch (Throwable e) {
            Log.e(TAG, "createCodeBitmap failed", e);
            return null;
        }
    }
}
