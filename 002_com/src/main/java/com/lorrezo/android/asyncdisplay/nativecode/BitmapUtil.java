package com.lorrezo.android.asyncdisplay.nativecode;

import android.graphics.Bitmap;

/**
 * Sizes of bitmap pixels by config.
 */
public class BitmapUtil {

    /**
     * @return The bytes one pixel takes in the given config.
     */
    public static int getPixelSizeForBitmapConfig(Bitmap.Config config) {
        switch (config) {
            case ALPHA_8:
                return 1;
            case RGB_565:
            case ARGB_4444:
                return 2;
            case RGBA_F16:
                return 8;
            case ARGB_8888:
            default:
                return 4;
        }
    }
}
