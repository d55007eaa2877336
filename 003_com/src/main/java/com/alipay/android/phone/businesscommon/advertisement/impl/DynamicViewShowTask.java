/*
 * When run, asks AdHelper to show the dynamic ad described by the space info on the activity, with
 * null as the third argument. Any exception while showing it is caught and logged, so it does not
 * leave run.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * 展现动态view
 */
final class DynamicViewShowTask implements Runnable{
    final Activity activity;
    final AdvertisementServiceImpl service;
    final SpaceInfo spaceInfo;

    DynamicViewShowTask(AdvertisementServiceImpl advertisementServiceImpl, Activity activity, SpaceInfo spaceInfo) {
        this.service = advertisementServiceImpl;
        this.activity = activity;
        this.spaceInfo = spaceInfo;
    }

    @Override
    public final void run() {
        try {
            AdHelper.showDynamicAd(activity, spaceInfo, null);
        } catch (Exception e) {
            AdLogger.error("showDynamicView error ", e);
        }
    }
}
