/*
 * Loads a Lottie animation ad from cached files and hands it to the main thread to play. It parses
 * the JSON found from the object's href URL, sets the composition on the view, and preloads its
 * images into a map that LottieImageDelegate later drains. It then sizes the view from the
 * composition bounds and may cap repeats on low-end devices before posting PlayAnimationTask.
 * Every failure path calls reset, which clears the ad view's shown state, reports a failed show
 * and schedules follow-up tasks that read this task's fields.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.cache.HomeDecorationMonitor;
import com.alipay.android.phone.businesscommon.advertisement.cache.LottieCacheUtil;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.log.DeviceUtil2;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.lottie.LottieAnimationView;
import com.alipay.android.phone.lottie.LottieComposition;
import com.alipay.android.phone.lottie.LottieImageAsset;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

final class LottieLoadTask implements Runnable {
    final LottieAnimationView lottieView;
    final Activity activity;
    /**
     * Key passed to AdHelper.resumePending once playback has been started or paused.
     */
    final String animationKey;
    /**
     * Key used by ClearErrorResTask to locate the cached resource directory to discard on failure.
     */
    final String resourceKey;
    final SpaceObjectInfo objectInfo;
    final APAdvertisementView adView;
    final SpaceInfo spaceInfo;

    LottieLoadTask(SpaceObjectInfo objectInfo, Activity activity, LottieAnimationView lottieAnimationView, APAdvertisementView adView, SpaceInfo spaceInfo, String animationKey, String resourceKey) {
        this.objectInfo = objectInfo;
        this.activity = activity;
        this.lottieView = lottieAnimationView;
        this.adView = adView;
        this.spaceInfo = spaceInfo;
        this.animationKey = animationKey;
        this.resourceKey = resourceKey;
    }

    /**
     * Undoes a failed load. RemoveAdViewsTask is posted only when the ad view exists;
     * HideAdViewTask checks for null itself, and the cached resources are cleared in either case
     * through the urgent queue.
     */
    private void reset() {
        AdLog.logDebug("reset");
        if (this.adView != null) {
            this.adView.lastShowInfos = null;
            this.adView.lastShowSpaceInfo = null;
            this.adView.post(new RemoveAdViewsTask(this));
            this.adView.returnShowResult(false);
        }
        AdExecutorService.getInstance().submitCallback(new HideAdViewTask(this));
        AdExecutorService.getInstance().submitUrgent(new ClearErrorResTask(this));
    }

    public final void run() {
        File jsonFile;
        LottieComposition lottieComposition;
        try {
            jsonFile = LottieCacheUtil.getLottieJsonFile(this.objectInfo.hrefUrl);
            // A missing JSON file ends the load. The monitor gets the file's path, or an empty
            // string when no file could be resolved.
            if (jsonFile == null || !jsonFile.exists()) {
                AdLog.logErrorMessage("getLottileView json is not exist," + this.objectInfo.hrefUrl);
                reset();
                HomeDecorationMonitor.reportPerformance("105", "path", jsonFile == null ? "" : jsonFile.getAbsolutePath());
                return;
            }
            // Parse failures either return null or throw; both routes reset and report, with
            // different monitor codes.
            lottieComposition = LottieComposition.Factory.fromInputStream(this.activity.getResources(), new FileInputStream(jsonFile), true);
            if (lottieComposition == null) {
                AdLog.logErrorMessage("getLottileView json error");
                reset();
                HomeDecorationMonitor.reportPerformance("106", null, null);
                return;
            }
            this.lottieView.setComposition(lottieComposition);
        } catch (Exception e) {
            reset();
            AdLog.logError("getLottileView", e);
            HomeDecorationMonitor.reportPerformance("110", "e", e.toString());
            return;
        }

        HashMap bitmapCache;
        try {
            AdLog.logDebug("getLottileView onCompositionLoaded");
            Map<String, LottieImageAsset> imageMap = lottieComposition.getImages();
            bitmapCache = new HashMap();
            // Images are decoded up front into bitmapCache; if that reports failure, the ad is
            // torn down before anything plays.
            if (!AdContentBuilder.tryPreloadLottieImages(jsonFile, imageMap, bitmapCache)) {
                reset();
                return;
            }
            AdContentBuilder.preloadMenuBackgroundImage(this.adView, this.objectInfo.bizExtInfo);
            this.lottieView.loop(true);
            LottieAnimationView lottieAnimationView = this.lottieView;
            // Repeat capping applies only when the space's ext info sets LOWERDEVICE_SENSITIVE to
            // the string true and the duration is non-zero, which also keeps the division below
            // from dividing by zero.
            if (this.spaceInfo != null && TextUtils.equals(AdvertisementUtils.getExtInfo(this.spaceInfo, "LOWERDEVICE_SENSITIVE"), "true")) {
                long duration = lottieComposition.getDuration();
                if (duration != 0) {
                    // Repeat count so that playback lasts about 60s or 300s depending on the device level
                    int count;
                    int deviceLevel = DeviceUtil2.getDeviceLevel();
                    if (deviceLevel == 1) {
                        count = 0;
                    } else {
                        int maxCount;
                        if (deviceLevel == 2) {
                            maxCount = 60;
                        } else {
                            maxCount = deviceLevel == 3 ? 300 : 0;
                        }
                        // With duration in milliseconds, level 2 and a 2000 ms animation give
                        // round(60000 / 2000) = 30, and level 3 gives 150. An unknown level gives
                        // 0, and a 700000 ms animation at level 2 rounds to 0; both are raised to
                        // 1. Level 1 keeps 0.
                        count = (int) Math.round((((double) maxCount) * 1000.0d) / ((double) duration));
                        if (count <= 0) {
                            count = 1;
                        }
                    }
                    lottieAnimationView.setRepeatCount(count);
                    AdLog.logDebug("setLottieRepeatCount count:" + count + " duration:" + duration + " deviceLevel:" + deviceLevel);
                }
            }
            try {
                this.lottieView.setAutoPlay(true);
            } catch (Exception e2) {
                AdLog.logException(e2);
            }
            try {
                // The view's tag must hold its LinearLayout params. A wrong or missing tag throws
                // here and is logged; the height stays unchanged and the load continues.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.lottieView.getTag();
                Rect bounds = lottieComposition.getBounds();
                int reqWidth = Math.abs(bounds.right - bounds.left);
                int reqHeight = Math.abs(bounds.bottom - bounds.top);
                // The height comes from the composition's bounds width and height through
                // calcScaledHeight; abs keeps both sizes non-negative even if the bounds are
                // inverted.
                layoutParams.height = AdContentBuilder.calcScaledHeight(this.activity, reqWidth, reqHeight);
            } catch (Exception e22) {
                AdLog.logException(e22);
            }
            // The delegate is installed after preloading so that it can serve the cached bitmaps
            // to the view.
            this.lottieView.setImageAssetDelegate(new LottieImageDelegate(this, bitmapCache, jsonFile));
            AdExecutorService.getInstance();
            AdExecutorService.runOnMainThread(new PlayAnimationTask(this));
        } catch (Exception e3) {
            reset();
            AdLog.logError("getLottileView", e3);
            HomeDecorationMonitor.reportPerformance("110", "e", e3.toString());
        }
    }
}
