package com.alipay.android.phone.lottie;

import android.graphics.Bitmap;

/**
 * Supplies the bitmap for an image asset of a composition.
 */
public interface ImageAssetDelegate {
    Bitmap fetchBitmap(LottieImageAsset asset);
}
