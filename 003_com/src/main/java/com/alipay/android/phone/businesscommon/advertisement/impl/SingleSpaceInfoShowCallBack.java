/*
 * Turns a single space info result into a display. On success it asks the service to show the ad
 * on the stored activity at the stored position, and on failure it does nothing.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * 展示单个广告位
 */
final class SingleSpaceInfoShowCallBack implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final int position;
    final Activity activity;
    final AdvertisementServiceImpl service;


    SingleSpaceInfoShowCallBack(AdvertisementServiceImpl service, Activity activity, int position){
        this.service = service;
        this.activity = activity;
        this.position = position;
    }


    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        // position holds a display-mode value, such as AdDisplayMode.FIRST.
        service.showSpaceInfoAd(activity, spaceInfo, position);
    }

    @Override
    public final void onFail() {
    }
}
