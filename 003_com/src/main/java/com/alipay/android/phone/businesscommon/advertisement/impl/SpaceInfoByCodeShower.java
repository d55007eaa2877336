/*
 * When run, requests the space info for one space code from the service and shows it on the
 * activity through a SingleSpaceInfoShowCallBack once it arrives.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

/**
 * 获取SpaceInfo并展示
 */
final class SpaceInfoByCodeShower implements Runnable {

    final String spaceCode;
    final Activity activity;
    final AdvertisementServiceImpl service;

    SpaceInfoByCodeShower(AdvertisementServiceImpl advertisementServiceImpl, String spaceCode, Activity activity){
        this.service = advertisementServiceImpl;
        this.spaceCode = spaceCode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The requested space code is passed on, always in FIRST display mode.
        service.getSpaceInfoByCode(spaceCode, new SingleSpaceInfoShowCallBack(service, activity, AdDisplayMode.FIRST));
    }
}
