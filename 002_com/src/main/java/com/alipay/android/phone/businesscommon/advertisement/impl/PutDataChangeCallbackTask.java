/*
 * Registers a data-change callback for a space code in the owner's sync callback map.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;

final class PutDataChangeCallbackTask implements Runnable{
    final String spaceCode;
    final IAdDataChangeCallBack callBack;
    final AdvertisementServiceImpl owner;

    PutDataChangeCallbackTask(AdvertisementServiceImpl owner, String spaceCode, IAdDataChangeCallBack callBack) {
        this.owner = owner;
        this.spaceCode = spaceCode;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // Map put semantics: a later registration for the same space code replaces the earlier
        // one. No duplicate entry is kept.
        owner.syncDataChangeCallBackMap.put(spaceCode, callBack);
    }
}
