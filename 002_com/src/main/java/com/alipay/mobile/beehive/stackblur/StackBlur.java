package com.alipay.mobile.beehive.stackblur;

import android.graphics.Bitmap;

import com.alipay.mobile.security.faceauth.ui.bank.component.FastBlur;

/**
 * Stack blur of a bitmap: a box blur approximation whose weights rise and fall in a stack. The
 * blur itself is FastBlur's, run on a mutable copy so that the bitmap passed in stays as it is.
 */
public class StackBlur {
    public static final int DEFAULT_RADIUS = 10;

    public static Bitmap blurBitmap(Bitmap sentBitmap) {
        return blurBitmap(sentBitmap, DEFAULT_RADIUS);
    }

    public static Bitmap blurBitmap(Bitmap sentBitmap, int radius) {
        if (sentBitmap == null) {
            return null;
        }
        Bitmap bitmap = sentBitmap.copy(sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        return FastBlur.doBlur(bitmap, radius, true);
    }
}
