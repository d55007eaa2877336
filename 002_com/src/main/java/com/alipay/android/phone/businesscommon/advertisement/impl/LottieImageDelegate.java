/*
 * Supplies bitmaps to a Lottie animation, first from the preloaded map shared with the loader,
 * otherwise by decoding the asset from the images folder beside the animation JSON file.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.businesscommon.advertisement.cache.HomeDecorationMonitor;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.lottie.ImageAssetDelegate;
import com.alipay.android.phone.lottie.LottieImageAsset;

import java.io.File;
import java.util.Map;

final class LottieImageDelegate implements ImageAssetDelegate {
    final Map imageCache;
    final File jsonFile;
    final LottieLoadTask loader;

    LottieImageDelegate(LottieLoadTask task, Map map, File file) {
        this.loader = task;    
        this.imageCache = map;
        this.jsonFile = file;
    }

    public final Bitmap fetchBitmap(LottieImageAsset bitmapAsset) {
        if (bitmapAsset == null) {
            return null;
        }
        Bitmap bitmap = null;
        try {
            // Removing rather than reading hands each preloaded bitmap out once; a second request
            // for the same file name misses the map and is decoded from disk.
            bitmap = (Bitmap) this.imageCache.remove(bitmapAsset.getFileName());
            if (bitmap == null || bitmap.isRecycled()) {
                // For example, JSON at dir/data.json and asset img_0.png give
                // dir/images/img_0.png; a failed decode yields null.
                bitmap = BitmapFactory.decodeFile(this.jsonFile.getParent() + File.separator + "images" + File.separator + bitmapAsset.getFileName());
                AdLog.logWarn("getLottileView fetchBitmap:decodeFile " + bitmapAsset.getFileName());
                return bitmap;
            }
            AdLog.logDebug("getLottileView fetchBitmap:cache " + bitmapAsset.getFileName());
            return bitmap;
        } catch (Exception e) {
            // The error is reported to the monitor, and whatever bitmap was obtained before the
            // failure, possibly null, is still returned.
            AdLog.logException(e);
            HomeDecorationMonitor.reportPerformance("109", "e", e.toString());
            return bitmap;
        }
    }
}
