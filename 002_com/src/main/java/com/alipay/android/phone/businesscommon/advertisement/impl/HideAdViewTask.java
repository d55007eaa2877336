package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;

final class HideAdViewTask implements Runnable {
    final LottieLoadTask loader;

    HideAdViewTask(LottieLoadTask task) {
        this.loader = task;
    }

    /**
     * Sends the hidden notification only when there was an ad view to hide.
     */
    public final void run() {
        if (this.loader.adView != null) {
            AdvertisementUtils.notifyAdViewHidden();
        }
    }
}
