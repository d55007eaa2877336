package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * 获取SpaceInfo并展示
 */
final class SpaceInfoByCodeShower implements Runnable {

    final String spaceCode;
    final Activity activity;
    final AdvertisementServiceImpl service;

    SpaceInfoByCodeShower(AdvertisementServiceImpl advertisementServiceImpl, String spaceCode, Activity activity){
        this.service = advertisementServiceImpl;
        this.spaceCode = spaceCode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Reads the cached row for the space code from the local DB only; no network request is
        // made here.
        SpaceInfoTable spaceInfoTable = AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceCode);
        SpaceInfo spaceInfo = AdUtils.toSpaceInfo(spaceInfoTable);
        // The converted info is passed on without a null check, always in FIRST display mode.
        service.getSpaceInfoByCode(spaceInfo.spaceCode, new SingleSpaceInfoShowCallBack(service, activity, AdDisplayMode.FIRST));
    }
}
