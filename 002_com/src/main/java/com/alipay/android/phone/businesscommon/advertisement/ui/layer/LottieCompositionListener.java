/*
 * Receives the parsed animation for a layer and decides whether to show it. If the activity has
 * finished, it clears the layer's context and stops. A null composition, or any referenced image
 * missing from the images folder beside the JSON file, sends that folder to ErrorResDirCleaner on
 * a background thread. Otherwise the animation starts looping in the layer's lottie view, its
 * bounds become the content size, and the layer is shown, with AdShow reported on success.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.graphics.Rect;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdReporter;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.lottie.LottieComposition;
import com.alipay.android.phone.lottie.LottieImageAsset;
import com.alipay.android.phone.lottie.OnCompositionLoadedListener;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.io.File;
import java.util.Map;
import java.util.Set;

final class LottieCompositionListener implements OnCompositionLoadedListener {
    final File file;
    final LottieLoadRunnable owner;

    LottieCompositionListener(LottieLoadRunnable lottieLoadRunnable, File file) {
        this.owner = lottieLoadRunnable;
        this.file = file;
    }

    /**
     * The rename runs through BackgroundExecutor, so the file work stays off the calling thread.
     */
    private void clearErrorResDir() {
        BackgroundExecutor.execute(new ErrorResDirCleaner(this));
    }

    public final void onCompositionLoaded(LottieComposition lottieComposition) {
        // This check comes first, so a finished activity never triggers cleanup of the resource
        // folder, even when parsing failed.
        if (this.owner.layer.ctx == null || this.owner.layer.ctx.isFinishing()) {
            AdLog.logDebug("layer show failed,activity finished");
            this.owner.layer.ctx = null;
            return;
        }
        if (lottieComposition == null) {
            AdLog.logErrorMessage("AbstractLayer.getLottileView json error");
            clearErrorResDir();
        } else {
            // Stays true when the image map is null or empty, so animations without images pass
            // this check.
            boolean allImagesExist = true;
            Map images = lottieComposition.getImages();
            if (images != null) {
                if (!images.isEmpty()) {
                    for (Map.Entry entry : (Set<Map.Entry>) images.entrySet()) {
                        // Null entries and null assets are skipped; they are not treated as
                        // missing images.
                        if (!(entry == null || entry.getValue() == null)) {
                            String fileName = ((LottieImageAsset) entry.getValue()).getFileName();
                            // For example, a JSON file at /r/a/data.json and an asset img_0.png
                            // resolve to /r/a/images/img_0.png, the same path LottieImageFetcher
                            // decodes.
                            String str = this.file.getParent() + File.separator + "images" + File.separator + fileName;
                            File file = new File(str);
                            if (!file.exists()) {
                                AdLog.logErrorMessage(new StringBuilder("AbstractLayer.getLottileView image not exist,").append(file.getAbsolutePath()).toString());
                                allImagesExist = false;
                                // The first missing image ends the scan, because one gap is enough
                                // to reject the whole folder.
                                break;
                            }
                        }
                    }
                }
            }
            if (!allImagesExist) {
                clearErrorResDir();
                return;
            }
            AdLog.logDebug("AbstractLayer.getLottileView onCompositionLoaded");
            // Visibility, composition and looping playback are all set up before show() is called.
            this.owner.layer.lottieView.setVisibility(View.VISIBLE);
            this.owner.layer.lottieView.setComposition(lottieComposition);
            this.owner.layer.lottieView.loop(true);
            this.owner.layer.lottieView.playAnimation();
            Rect bounds = lottieComposition.getBounds();
            this.owner.layer.contentRealSize = new ContentSize();
            // Math.abs keeps the size positive even if the bounds are inverted. For example,
            // bounds (10, 20, 110, 220) give a width of 100 and a height of 200.
            this.owner.layer.contentRealSize.width = Math.abs(bounds.right - bounds.left);
            this.owner.layer.contentRealSize.height = Math.abs(bounds.bottom - bounds.top);
            if (this.owner.layer.show()) {
                AdLog.logDebug(new StringBuilder("layer show!objectid:").append(this.owner.layer.spaceObjectInfo.objectId).toString());
                AdReporter.getInstance().reportBehaviorWithoutInfo("AdShow", this.owner.layer.spaceInfo.spaceCode, this.owner.layer.spaceObjectInfo.objectId);
                return;
            }
            AdLog.logWarn(new StringBuilder("layer had show ").append(this.owner.layer.spaceInfo.spaceCode).toString());
        }
    }
}
