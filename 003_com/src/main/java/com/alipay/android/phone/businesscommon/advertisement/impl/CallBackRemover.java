/*
 * When run, removes the sync data-change callback stored under the space code. If no callback is
 * stored for that code, the map is left as it is.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

/**
 * 回调移除器
 */
final class CallBackRemover implements Runnable{
    final AdvertisementServiceImpl service;
    final String spaceCode;

    CallBackRemover(AdvertisementServiceImpl advertisementServiceImpl, String spaceCode){
        this.service = advertisementServiceImpl;
        this.spaceCode = spaceCode;
    }

    @Override
    public final void run() {
        if (service.syncDataChangeCallBackMap.get(spaceCode) != null) {
            service.syncDataChangeCallBackMap.remove(spaceCode);
        }
    }
}
