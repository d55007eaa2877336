package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class SuccessNotifyTask implements Runnable{
    final SpaceInfoCallbackWrapper wrapper;
    final List<SpaceInfo> spaceInfos;

    SuccessNotifyTask(SpaceInfoCallbackWrapper wrapper, List<SpaceInfo> spaceInfos) {
        this.wrapper = wrapper;
        this.spaceInfos = spaceInfos;
    }

    @Override
    public void run() {
        // Resources are cached and the request's ext info is stored as log info for each space
        // before the callback. An exception skips the remaining spaces and the callback, and is
        // only logged.
        try {
            for (SpaceInfo spaceInfo : spaceInfos) {
                AdvertisementUtils.cacheResources(spaceInfo);
                AdvertisementServiceImpl.putExtLogInfo(spaceInfo, wrapper.extInfos);
            }
            AdLog.logDebug("getWrapperCallback onSuccess:" + spaceInfos);
            // Exceptions thrown by the callback are also caught and logged here.
            wrapper.callBack.onSuccess(spaceInfos);
        } catch (Exception e) {
            AdLog.logError("getWrapperCallback onSuccess error:", e);
        }
    }
}
