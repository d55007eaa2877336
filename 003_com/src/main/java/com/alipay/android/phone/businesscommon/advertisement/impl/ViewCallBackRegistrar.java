/*
 * Logs a view data-change callback and stores it under a space code in the service's view callback
 * map. A later registration for the same code replaces the earlier one.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 视图回调注册器
 */
final class ViewCallBackRegistrar implements Runnable{
    final AdvertisementServiceImpl service;
    final String spaceCode;
    final AdvertisementService.IAdDataChangeCallBack callBack;

    ViewCallBackRegistrar(AdvertisementServiceImpl advertisementServiceImpl, String spaceCode, AdvertisementService.IAdDataChangeCallBack callBack ){
        this.service = advertisementServiceImpl;
        this.spaceCode = spaceCode;
        this.callBack = callBack;
    }

    @Override
    public final void run() {

        AdLogger.info("registerAdvertisementViewCallBack:" + spaceCode);
        // ActivityCallBackCleaner removes keys that end in "+" plus an activity's simple class
        // name, so keys registered in that form are dropped when that cleaner runs.
        service.advertisementViewCallBackMap.put(spaceCode, callBack);

    }
}
