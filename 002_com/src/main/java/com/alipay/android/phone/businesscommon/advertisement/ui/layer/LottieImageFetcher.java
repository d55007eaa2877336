/*
 * Supplies bitmaps for the lottie view's image assets by decoding files from the images folder
 * beside the animation's JSON file. A null asset, an undecodable file or a decode exception yields
 * null.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.lottie.ImageAssetDelegate;
import com.alipay.android.phone.lottie.LottieImageAsset;

import java.io.File;

final class LottieImageFetcher implements ImageAssetDelegate {
    final File file;
    final LottieLoadRunnable owner;

    LottieImageFetcher(LottieLoadRunnable lottieLoadRunnable, File file) {
        this.owner = lottieLoadRunnable;
        this.file = file;
    }

    public final Bitmap fetchBitmap(LottieImageAsset lottieImageAsset) {
        Bitmap bitmap = null;
        if (lottieImageAsset != null) {
            AdLog.logDebug(new StringBuilder("AbstractLayer.getLottileView fetchBitmap: ").append(lottieImageAsset.getFileName()).toString());
            try {
                // BitmapFactory.decodeFile returns null for a missing or undecodable file, so most
                // failures reach the caller as null, without an exception.
                bitmap = BitmapFactory.decodeFile(new StringBuilder().append(this.file.getParent()).append(File.separator).append("images").append(File.separator).append(lottieImageAsset.getFileName()).toString());
            } catch (Exception e) {
                AdLog.logException(e);
            }
        }
        return bitmap;
    }
}
