/*
 * Wraps a single-space callback together with its request's extInfo and moves each result onto the
 * executor's callback queue. A success becomes a SingleSpaceSuccessTask and a failure becomes a
 * SingleSpaceFailTask. Both tasks read callBack and extInfo back from this wrapper when they run.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

/**
 * 单广告位回调封装
 */
final class SingleSpaceCallBackWrapper implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final Map extInfo;
    final AdvertisementService.IAdGetSingleSpaceInfoCallBack callBack;
    final AdvertisementServiceImpl service;

    SingleSpaceCallBackWrapper(AdvertisementServiceImpl service, AdvertisementService.IAdGetSingleSpaceInfoCallBack callBack, Map extInfo){
        this.service = service;
        this.callBack = callBack;
        this.extInfo = extInfo;
    }


    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        // With no wrapped callback, the result is dropped here, so no task is queued and no images
        // are loaded for it.
        if(this.callBack == null){
            return;
        }

        AdExecutor.getInstance().submitCallback(new SingleSpaceSuccessTask(this, spaceInfo));
    }

    @Override
    public final void onFail() {
        if(this.callBack == null){
            return;
        }

        AdExecutor.getInstance().submitCallback(new SingleSpaceFailTask(this));
    }
}
