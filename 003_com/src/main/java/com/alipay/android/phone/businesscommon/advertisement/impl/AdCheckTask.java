/*
 * Wraps one activity so that the service's checkAndShowAd for it can be submitted as a Runnable
 * and run later on the executing thread.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

/**
 * 广告检测任务
 */
final class AdCheckTask implements Runnable {
    final Activity activity;
    final AdvertisementServiceImpl service;

    AdCheckTask(AdvertisementServiceImpl service, Activity activity){
        this.service = service;
        this.activity = activity;
    }

    @Override
    public final void run() {
        service.checkAndShowAd(activity);
    }
}
