/*
 * Runnable that defers the service's checkAndShowAd for the captured activity, so the check runs
 * on whichever thread executes the task.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

final class CheckAndShowAdTask implements Runnable {
    final AdvertisementServiceImpl service;
    final Activity activity;

    CheckAndShowAdTask(AdvertisementServiceImpl service, Activity activity) {
        this.service = service;
        this.activity = activity;
    }

    public final void run() {
        this.service.checkAndShowAd(this.activity);
    }
}
