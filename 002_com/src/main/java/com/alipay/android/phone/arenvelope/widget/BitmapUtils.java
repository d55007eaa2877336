/*
 * Two static bitmap helpers: one builds an ARGB_4444 bitmap from a packed color array and returns
 * null when the array is null, and the other returns a StackBlur-blurred version of a bitmap.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;

import com.alipay.mobile.beehive.stackblur.StackBlur;
import com.alipay.mobile.common.logging.LogCatLog;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    public BitmapUtils() {
        super();
    }

    public static Bitmap createBitmap(int[] colors, int width,
                                      int height) {
        if (colors == null) {
            LogCatLog.e("BitmapUtils", "rgb == null");
            return null;
        }
        // The stride equals width, so colors needs at least width*height entries, e.g. 12 for a
        // 4x3 bitmap.
        return Bitmap.createBitmap(colors, 0, width, width,
                height, Bitmap.Config.ARGB_4444);
    }

    public static Bitmap createViewCapture(Bitmap sentBitmap,
                                           int radius) {

        return StackBlur.blurBitmap(sentBitmap, radius);
    }

}
