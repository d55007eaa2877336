package com.alipay.mobile.beehive.util.blur;

import android.graphics.Bitmap;

import com.alipay.mobile.beehive.stackblur.StackBlur;

/**
 * Holds one source bitmap and blurs it with a stack blur of the radius each process call gives.
 */
public class StackBlurManager {
    private final Bitmap image;

    public StackBlurManager(Bitmap image) {
        this.image = image;
    }

    public Bitmap process(int radius) {
        return StackBlur.blurBitmap(image, radius);
    }
}
