/*
 * When run, stores a data-change callback under a space code in the service's sync callback map.
 * Registering again for the same code replaces the earlier callback, as map put does.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

/**
 * 回调注册器
 */
final class CallBackRegistrar implements Runnable{
    final AdvertisementServiceImpl service;
    final String spaceCode;
    final AdvertisementService.IAdDataChangeCallBack callBack;

    CallBackRegistrar(AdvertisementServiceImpl advertisementServiceImpl, String spaceCode, AdvertisementService.IAdDataChangeCallBack callBack ){
        this.service = advertisementServiceImpl;
        this.spaceCode = spaceCode;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        service.syncDataChangeCallBackMap.put(spaceCode, callBack);
    }
}
