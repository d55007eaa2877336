/*
 * Turns a list result into a single-space result for querySpaceByCode, which asks for just one
 * space code.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class SpaceInfoCallbackAdapter implements IAdGetSpaceInfoCallBack {
    final IAdGetSingleSpaceInfoCallBack callback;
    final AdExecutor outer;

    SpaceInfoCallbackAdapter(AdExecutor executor, IAdGetSingleSpaceInfoCallBack singleCallback) {
        this.outer = executor;
        this.callback = singleCallback;
    }

    /**
     * The list of failed codes is dropped; the wrapped callback only learns that the query failed.
     */
    @Override
    public final void onFail(List<String> spaceCodes) {
        if (this.callback != null) {
            this.callback.onFail();
        }
    }

    @Override
    public final void onSuccess(List<SpaceInfo> spaceInfoList) {
        // A null or empty list calls neither onSuccess nor onFail. Otherwise only the first space
        // is passed on, so a list of two spaces reaches the callback as its first element alone.
        if ((this.callback == null) || (spaceInfoList == null) || (spaceInfoList.isEmpty()))
            return;
        this.callback.onSuccess(spaceInfoList.get(0));
    }
}
