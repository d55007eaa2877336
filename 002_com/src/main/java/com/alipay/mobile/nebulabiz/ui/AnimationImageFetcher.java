/*
 * Lottie image delegate that decodes images from the owning H5LottieView's in-memory byte map
 * rather than loading files.
 */
package com.alipay.mobile.nebulabiz.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.lottie.ImageAssetDelegate;
import com.alipay.android.phone.lottie.LottieImageAsset;

final class AnimationImageFetcher implements ImageAssetDelegate {
    final H5LottieView view;

    AnimationImageFetcher(H5LottieView h5lottieview) {
        super();
        view = h5lottieview;
    }

    public final Bitmap fetchBitmap(LottieImageAsset asset) {
        // Asset "a.png" maps to key "_animation/launch/images/a.png", so the map must use this
        // exact path form.
        String imgName = "_animation/launch/" + "images/" + asset.getFileName();
        byte[] imgData = (byte[])view.mImgs.get(imgName);
        // A missing entry yields a null bitmap for that asset instead of an exception.
        if (imgData == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
    }
}
