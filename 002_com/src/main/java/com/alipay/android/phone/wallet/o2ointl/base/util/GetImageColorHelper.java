/*
 * Computes a muted tint color from an image, given directly as a bitmap or loaded from a URL at 40
 * by 40, and reports it through Callback. The bitmap is shrunk to 40 pixels wide, near-gray pixels
 * are left out of the color sums, and the average's hue is kept while saturation and value are
 * fixed at 0.5. The work runs in an AsyncTask and both outcomes are posted to the main looper, so
 * bitmap callbacks arrive on the UI thread; the task's own return value is not used.
 */
package com.alipay.android.phone.wallet.o2ointl.base.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.Size;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 获取图片色值辅助类
 */
public class GetImageColorHelper {

    /**
     * Each getBitmapColor(Bitmap) call ends in exactly one of these, run on the main thread.
     */
    public interface Callback {
        void onError();

        void onFinished(Bitmap bitmap, int color);
    }

    public static void getBitmapColor(final Bitmap bitmap, final Callback callback) {
        AsyncTask<Bitmap, Void, Integer> task = new AsyncTask<Bitmap, Void, Integer>() {
            protected final Integer doInBackground(Bitmap... params) {
                // Created inside the worker but bound to the main looper, so posted callbacks run
                // on the UI thread.
                final Handler handler = new Handler(Looper.getMainLooper());
                try {
                    Bitmap compressedBitmap = bitmap;
                    // shrink the bitmap before averaging its colors
                    final int compressedWidth = 40;
                    // Keeps the aspect ratio: a 400 by 300 image becomes 40 by 30.
                    int compressedHeight = (compressedWidth * bitmap.getHeight()) / bitmap.getWidth();
                    // Images 40 pixels or smaller in either dimension are sampled at full size.
                    if (bitmap.getWidth() > compressedWidth && bitmap.getHeight() > compressedWidth) {
                        compressedBitmap = Bitmap
                            .createBitmap(compressedWidth, compressedHeight, Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(compressedBitmap);
                        Paint paint = new Paint();
                        // The white fill makes transparent source pixels white, and those are then
                        // skipped as gray.
                        canvas.drawColor(Color.WHITE);
                        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        RectF dst = new RectF(0, 0, compressedWidth, compressedHeight);
                        canvas.drawBitmap(bitmap, src, dst, paint);
                    }

                    final int length = compressedBitmap.getWidth() * compressedBitmap.getHeight();
                    int[] pixels = new int[length];
                    compressedBitmap.getPixels(pixels, 0, compressedBitmap.getWidth(), 0, 0,
                        compressedBitmap.getWidth(), compressedBitmap.getHeight());
                    int red = 0;
                    int green = 0;
                    int blue = 0;
                    for (int i = 0, pixel; i < length; i++) {
                        pixel = pixels[i];
                        int r = (pixel >> 16) & 0xFF;
                        int g = (pixel >> 8) & 0xFF;
                        int b = pixel & 0xFF;
                        // Skips pixels whose channels differ by less than 10, such as white, black
                        // and grays, so they do not pull the hue toward neutral; they still count
                        // in the divisor below.
                        if (Math.max(Math.max(r, g), b) - Math.min(Math.min(r, g), b) >= 10) {
                            red += r;
                            green += g;
                            blue += b;
                        }
                    }
                    // Dividing by all pixels, not only the counted ones, darkens the average when
                    // many are gray, but scaling all three sums alike leaves the hue nearly
                    // unchanged.
                    red /= length;
                    green /= length;
                    blue /= length;
                    red &= 0xFF;
                    green &= 0xFF;
                    blue &= 0xFF;

                    final int color;
                    // All zero means no colored pixels were found or they were very dark, and the
                    // result is plain black.
                    if (red == 0 && green == 0 && blue == 0) {
                        color = Color.BLACK;
                    } else {
                        float[] hsv2 = new float[3];
                        hsv2[0] = 0.0f;
                        hsv2[1] = 0.0f;
                        hsv2[2] = 0.0f;
                        Color.RGBToHSV(red, green, blue, hsv2);
                        // Only the hue survives: an average of (200, 100, 50) has hue 20 degrees
                        // and becomes HSV (20, 0.5, 0.5), about RGB (127, 85, 63).
                        hsv2[1] = 0.5f;
                        hsv2[2] = 0.5f;
                        color = Color.HSVToColor(hsv2);
                    }

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinished(bitmap, color);
                        }
                    });
                } catch (Exception e) {
                    LogCatLog.e("GetImageColorHelper", e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
                // The return value is ignored; the color goes out only through the posted
                // callback.
                return 0;
            }
        };
        // execute uses AsyncTask's default serial executor, so color jobs run one after another.
        task.execute(bitmap);
    }

    public static void getBitmapColor(String url, final Callback callback) {
        final int bundleWidth = 40;
        // Requests the image at 40 by 40, matching the width the bitmap path shrinks to.
        IntlUtils.getNetworkImageBitmap(url, new Size(bundleWidth, bundleWidth), new IntlUtils.GetNetworkImageListener() {
            @Override
            public final void onFinished(Drawable drawable, Bitmap bitmap) {
                // A failed load calls onError directly from the listener, without the main-thread
                // post the bitmap path uses.
                if (bitmap == null) {
                    callback.onError();
                } else {
                    getBitmapColor(bitmap, callback);
                }
            }
        });
    }
}
