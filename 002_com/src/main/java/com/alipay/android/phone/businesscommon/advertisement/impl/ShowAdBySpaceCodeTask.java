package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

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
     * Asks the service to request and show the space code in MODE_ONE, whether or not a cached
     * entry exists.
     */
    public final void run() {
        this.service.getSpaceInfoByCode(this.spaceCode, new ActivitySpaceInfoCallback(this.service, this.activity, ShowMode.MODE_ONE));
    }
}
