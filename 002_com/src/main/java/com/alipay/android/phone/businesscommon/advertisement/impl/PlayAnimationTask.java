/*
 * Posted to the main thread by LottieLoadTask; it pauses the animation when the space is flagged
 * for a poor device and plays it otherwise.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;

final class PlayAnimationTask implements Runnable {
    final LottieLoadTask loader;

    PlayAnimationTask(LottieLoadTask task) {
        this.loader = task;
    }

    public final void run() {
        if (AdvertisementUtils.logPoorDeviceEvent(this.loader.spaceInfo)) {
            this.loader.lottieView.pauseAnimation();
        } else {
            this.loader.lottieView.playAnimation();
        }
        // Called in both branches with the loader's animation key.
        AdHelper.resumePending(this.loader.animationKey);
    }
}
