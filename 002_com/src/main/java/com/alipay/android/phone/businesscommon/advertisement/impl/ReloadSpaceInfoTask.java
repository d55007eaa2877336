/*
 * Captures a space query's arguments so the query can run later on another thread. Ownership of
 * the list and map stays with the caller.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;

import java.util.List;
import java.util.Map;

/**
 * Defers doQuerySpaceInfosByCode to the executor, using the arguments captured at construction.
 */
final class ReloadSpaceInfoTask implements Runnable{
    /**
     * Untyped list passed to doQuerySpaceInfosByCode as it stands. Nothing in this task checks its
     * elements.
     */
    final List spaceInfoList;
    final Map<String, String> extInfos;
    final boolean forceRefresh;
    final IAdGetSpaceInfoCallBack callBack;

    final AdvertisementServiceImpl owner;

    ReloadSpaceInfoTask(AdvertisementServiceImpl owner, List spaceInfoList, Map<String, String> extInfos, boolean forceRefresh, IAdGetSpaceInfoCallBack callBack) {
        this.owner = owner;
        this.spaceInfoList = spaceInfoList;
        this.extInfos = extInfos;
        this.forceRefresh = forceRefresh;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        AdvertisementServiceImpl.doQuerySpaceInfosByCode(owner, spaceInfoList, extInfos, forceRefresh, callBack);
    }
}
