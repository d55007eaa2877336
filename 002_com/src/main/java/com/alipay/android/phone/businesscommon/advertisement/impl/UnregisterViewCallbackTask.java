/*
 * Removes the view data-change callback stored under one space code from the owner's map.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;

final class UnregisterViewCallbackTask implements Runnable{
    final String spaceCode;
    final AdvertisementServiceImpl owner;

    UnregisterViewCallbackTask(AdvertisementServiceImpl owner, String spaceCode) {
        this.owner = owner;
        this.spaceCode = spaceCode;
    }

    @Override
    public void run() {
        AdLog.logDebug("unregisterAdvertisementViewCallBack:" + spaceCode);
        // The removal is logged even when nothing is stored. An absent key or a null value leaves
        // the map unchanged.
        if (owner.advertisementViewCallBackMap.get(spaceCode) != null) {
            owner.advertisementViewCallBackMap.remove(spaceCode);
        }
    }
}
