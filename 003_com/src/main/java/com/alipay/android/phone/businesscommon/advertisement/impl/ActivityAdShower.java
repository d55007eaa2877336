/*
 * Defers the service's removeADbySpaceCode call for one activity and space code, so the removal
 * can be queued as a Runnable and done later on whichever thread runs it.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

final class ActivityAdShower implements Runnable {
    final Activity activity;
    final String spaceCode;
    final AdvertisementServiceImpl service;

    ActivityAdShower(AdvertisementServiceImpl advertisementServiceImpl, Activity activity, String spaceCode){
        this.service = advertisementServiceImpl;
        this.activity = activity;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        service.removeADbySpaceCode(activity, spaceCode);
    }
}
