package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;

final class HideAdViewTask implements Runnable {
    final LottieLoadTask loader;

    HideAdViewTask(LottieLoadTask task) {
        this.loader = task;
    }

    /**
     * Hides the ad view on the main thread, only when there was an ad view to hide.
     */
    public final void run() {
        if (this.loader.adView != null) {
            AdExecutorService.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    HideAdViewTask.this.loader.adView.setVisibility(View.GONE);
                }
            });
        }
    }
}
