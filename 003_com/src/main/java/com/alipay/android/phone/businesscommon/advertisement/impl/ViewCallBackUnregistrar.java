/*
 * Removes the view data-change callback stored under one space code in the service's view callback
 * map. The attempt is logged even when nothing is registered for that code.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;

/**
 * 移除回调
 */
final class ViewCallBackUnregistrar implements Runnable{
    final AdvertisementServiceImpl service;
    final String spaceCode;

    ViewCallBackUnregistrar(AdvertisementServiceImpl advertisementServiceImpl, String spaceCode){
        this.service = advertisementServiceImpl;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        AdLogger.info("unregisterAdvertisementViewCallBack:" + spaceCode);
        // Only an entry that holds a non-null value is removed.
        if (service.advertisementViewCallBackMap.get(spaceCode) != null) {
            service.advertisementViewCallBackMap.remove(spaceCode);
        }
    }
}
