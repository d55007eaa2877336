/*
 * Loads a layer's cached animation. It finds the JSON file cached for the object's hrefUrl,
 * installs LottieImageFetcher for its images, and starts parsing that reports to
 * LottieCompositionListener. A missing file or any exception is only logged, and nothing is shown
 * from here.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import com.alipay.android.phone.businesscommon.advertisement.cache.LottieCacheUtil;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.lottie.LottieComposition;

import java.io.File;
import java.io.FileInputStream;

final class LottieLoadRunnable implements Runnable {
    final AbstractLayer layer;

    LottieLoadRunnable(AbstractLayer abstractLayer) {
        this.layer = abstractLayer;
    }

    public final void run() {
        try {
            File lottieJsonFile = LottieCacheUtil.getLottieJsonFile(this.layer.spaceObjectInfo.hrefUrl);
            if (lottieJsonFile.exists()) {
                // The image delegate is set before parsing starts, so assets resolve against this
                // same JSON file's folder.
                this.layer.lottieView.setImageAssetDelegate(new LottieImageFetcher(this, lottieJsonFile));
                LottieComposition.Factory.fromInputStream(this.layer.ctx, new FileInputStream(lottieJsonFile), new LottieCompositionListener(this, lottieJsonFile));
                return;
            }
            AdLog.logErrorMessage(new StringBuilder("AbstractLayer.getLottileView json is not exist,").append(lottieJsonFile.getAbsolutePath()).toString());
        } catch (Exception e) {
            AdLog.logError("AbstractLayer.getLottileView", e);
        }
    }
}
