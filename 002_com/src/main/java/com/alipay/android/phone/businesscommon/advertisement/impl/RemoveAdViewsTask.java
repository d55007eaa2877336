/*
 * Posted by LottieLoadTask.reset only when its ad view exists; it removes every child of that ad
 * view.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

final class RemoveAdViewsTask implements Runnable {
    final LottieLoadTask loader;

    RemoveAdViewsTask(LottieLoadTask task) {
        this.loader = task;
    }

    public final void run() {
        this.loader.adView.removeAllViews();
    }
}
