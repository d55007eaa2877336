/*
 * When run, looks up the view callback registered for the space info's space code and hands it the
 * new space info through onChange. If no callback is registered for that code, the update is
 * dropped.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * 广告数据变化通知器
 */
final class AdDataChangeNotifier implements Runnable {
    final AdvertisementServiceImpl service;
    final SpaceInfo spaceInfo;

    AdDataChangeNotifier(AdvertisementServiceImpl advertisementServiceImpl, SpaceInfo spaceInfo){
        this.service = advertisementServiceImpl;
        this.spaceInfo = spaceInfo;
    }

    @Override
    public final void run() {
        // spaceInfo must not be null, because its spaceCode is read without a check.
        AdvertisementService.IAdDataChangeCallBack callBack = service.getAdvertisementViewCallBackBySpaceCode(spaceInfo.spaceCode);
        if (callBack != null) {
            callBack.onChange(spaceInfo);
        }
    }
}
