/*
 * Adapts a single-space callback to the list-based space callback interface, calling it directly
 * on the current thread. A failure drops the failed list and calls onFail with no arguments. A
 * success passes only the first space.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

final class SingleSpaceInfoCallbackWrapper implements IAdGetSpaceInfoCallBack {
    final IAdGetSingleSpaceInfoCallBack callBack;
    final AdvertisementServiceImpl owner;

    SingleSpaceInfoCallbackWrapper(AdvertisementServiceImpl owner, IAdGetSingleSpaceInfoCallBack callBack) {
        this.owner = owner;
        this.callBack = callBack;
    }

    @Override
    public void onFail(List<String> failedList) {
        if (callBack != null) {
            callBack.onFail();
        }
    }

    @Override
    public void onSuccess(List<SpaceInfo> spaceInfoList) {
        // A null or empty list calls neither onSuccess nor onFail. With a three-element list, only
        // element 0 reaches the caller.
        if (callBack != null && spaceInfoList != null && !spaceInfoList.isEmpty()) {
            callBack.onSuccess(spaceInfoList.get(0));
        }
    }
}
