/*
 * Holds an activity and a space code. When run, it asks the service to remove the ad for that
 * space code from that activity, so nothing happens until an executor calls run.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

final class ActivityBannerShower implements Runnable {

    final Activity activity;
    final String spaceCode;
    final AdvertisementServiceImpl service;

    ActivityBannerShower(AdvertisementServiceImpl advertisementServiceImpl, Activity view, String spaceCode){
        this.service = advertisementServiceImpl;
        this.activity = view;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        service.removeADbySpaceCode(activity, spaceCode);
    }
}
