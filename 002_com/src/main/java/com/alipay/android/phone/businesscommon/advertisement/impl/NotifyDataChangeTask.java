/*
 * Pushes changed space info to the view callback registered for its space code, if one is
 * registered.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class NotifyDataChangeTask implements Runnable{
    final SpaceInfo spaceInfo;
    final AdvertisementServiceImpl owner;

    NotifyDataChangeTask(AdvertisementServiceImpl owner, SpaceInfo spaceInfo) {
        this.owner = owner;
        this.spaceInfo = spaceInfo;
    }

    @Override
    public void run() {
        IAdDataChangeCallBack dataChangeCallBack = owner.getAdvertisementViewCallBackBySpaceCode(spaceInfo.spaceCode);
        // With no callback registered for this space code, the change is dropped silently.
        if (dataChangeCallBack != null)
            dataChangeCallBack.onChange(spaceInfo);
    }
}
