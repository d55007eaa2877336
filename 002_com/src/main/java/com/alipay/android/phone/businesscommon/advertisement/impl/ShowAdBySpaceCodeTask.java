package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;

final class ShowAdBySpaceCodeTask implements Runnable {
    final AdvertisementServiceImpl service;
    final Activity activity;
    final String spaceCode;

    ShowAdBySpaceCodeTask(AdvertisementServiceImpl service, String spaceCode, Activity activity) {
        this.service = service;
        this.spaceCode = spaceCode;
        this.activity = activity;
    }

    /**
     * Looks up the cached space entry by code, converts it to a SpaceInfo, and asks the service to
     * request and show it in MODE_ONE.
     */
    public final void run() {
        this.service.requestAndShowAd(this.activity, AdvertisementUtils.toSpaceInfo(AdDBCacheSingleton.getInstance().getSpaceInfoByCode(this.spaceCode)), ShowMode.MODE_ONE);
    }
}
