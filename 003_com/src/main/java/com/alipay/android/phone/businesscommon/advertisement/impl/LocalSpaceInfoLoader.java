/*
 * Reads the cached space info rows for a space code on a page from the local database and converts
 * each row to a SpaceInfo. The resulting list is queued for the callback on the executor's
 * callback queue as a LocalSpaceInfoCallbackTask.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 从本地DB加载广告位的任务
 */
final class LocalSpaceInfoLoader implements Runnable {
    final String pageCode;
    final AdvertisementService.IAdGetSpaceInfoCallBack callBack;
    final String spaceCode;
    final AdvertisementServiceImpl service;

    LocalSpaceInfoLoader(AdvertisementServiceImpl service, String spaceCode, String pageCode,
                         AdvertisementService.IAdGetSpaceInfoCallBack callBack){
        this.service = service;
        this.spaceCode = spaceCode;
        this.pageCode = pageCode;
        this.callBack = callBack;
    }

    @Override
    public final void run() {
        //查询缓存
        List<SpaceInfoTable> spaceInfoTables = AdDBCacheSingleton.getInstance().getSpaceInfoOnPage(spaceCode, pageCode);

        //重要!先返回本地数据.
        if (spaceInfoTables != null && !spaceInfoTables.isEmpty()) {
            // This is reached only for a non-empty result. A null or empty query result leaves the
            // callback uncalled, rather than giving it an empty list.
            List<SpaceInfo> spaceInfos = new ArrayList<SpaceInfo>();
            for (SpaceInfoTable sit : spaceInfoTables) {
                SpaceInfo spaceInfo = AdUtils.toSpaceInfo(sit);
                spaceInfos.add(spaceInfo);
            }
            // A null callback skips submission, so the converted list is thrown away. The queued
            // task keeps this loader and reads its callBack field only when it runs.
            if (callBack != null) {
                AdExecutor.getInstance().submitCallback(new LocalSpaceInfoCallbackTask(this, spaceInfos));
            }
        }
    }
}
