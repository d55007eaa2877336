/*
 * Wraps a client space-info callback so results reach it through AdExecutorService's callback path
 * rather than the reporting thread. Each outcome is queued as a FailNotifyTask or
 * SuccessNotifyTask that reads this wrapper's callback and ext infos.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;
import java.util.Map;

final class SpaceInfoCallbackWrapper implements IAdGetSpaceInfoCallBack {
    final IAdGetSpaceInfoCallBack callBack;
    /**
     * Request ext info, kept so SuccessNotifyTask can attach it as log info to each returned
     * space.
     */
    final Map<String, String> extInfos;
    final AdvertisementServiceImpl owner;

    SpaceInfoCallbackWrapper(AdvertisementServiceImpl owner, IAdGetSpaceInfoCallBack callBack, Map<String, String> extInfos) {
        this.owner = owner;
        this.callBack = callBack;
        this.extInfos = extInfos;
    }

    @Override
    public void onFail(List<String> failedList) {
        // A null client callback means nothing is queued.
        if (callBack != null) {
            AdExecutorService.getInstance().submitCallback( new FailNotifyTask(this, failedList));
        }
    }

    @Override
    public void onSuccess(List<SpaceInfo> spaceInfoList) {
        // A null list on success is dropped without calling the client, but an empty list is still
        // delivered.
        if (callBack != null && spaceInfoList != null) {
            AdExecutorService.getInstance().submitCallback( new SuccessNotifyTask(this, spaceInfoList));
        }
    }
}
