/*
 * Registers a view data-change callback under a space code in the owner's view callback map.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class RegisterViewCallbackTask implements Runnable{
    final String spaceCode;
    final IAdDataChangeCallBack callBack;
    final AdvertisementServiceImpl owner;

    RegisterViewCallbackTask(AdvertisementServiceImpl owner, String spaceCode, IAdDataChangeCallBack callBack) {
        this.owner = owner;
        this.spaceCode = spaceCode;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        AdLog.logDebug("registerAdvertisementViewCallBack:" + spaceCode);
        // Replaces any callback already stored under this key. Keys ending in "+" plus an
        // activity's simple name are also removed by UnregisterActivityCallbacksTask.
        owner.advertisementViewCallBackMap.put(spaceCode, callBack);
    }
}
