/*
 * Answers a query for one space code from the database cache when it can, and from a remote query
 * otherwise. The cached row is converted to a SpaceInfo, and the service wraps the caller's
 * callback with the effective extInfo. The task then either serves and handles the cached copy or
 * passes the query to the executor.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdCodeManager;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 单个广告查询任务
 */
final class SpaceInfoQueryTask implements Runnable {
    final String spaceCode;
    final Map extInfo;
    final boolean immediately;
    final AdvertisementService.IAdGetSingleSpaceInfoCallBack callBack;
    final AdvertisementServiceImpl service;


    SpaceInfoQueryTask(AdvertisementServiceImpl service, String spaceCode, Map extInfo, boolean immediately,
                       AdvertisementService.IAdGetSingleSpaceInfoCallBack callBack){
        this.service = service;
        this.spaceCode = spaceCode;
        this.extInfo = extInfo;
        this.immediately = immediately;
        this.callBack = callBack;
    }


    @Override
    public final void run() {
        //查询缓存
        SpaceInfoTable spaceInfoTable = AdDBCacheSingleton.getInstance().getSpaceInfoByCode(spaceCode);
        SpaceInfo spaceInfo = AdUtils.toSpaceInfo(spaceInfoTable);
        // A null extInfo is replaced by a new empty map, so the later steps never receive null.
        Map newExtInfo = extInfo == null ? new HashMap() : extInfo;
        boolean isLocationChanged = AdCodeManager.isLocationChanged(spaceInfo, newExtInfo);
        // An immediate request never counts as needing an update, so needTriggerSync is false
        // whenever immediately is true.
        boolean needTriggerSync = !immediately && AdvertisementServiceImpl.isNeedUpdate(spaceInfo);
        AdvertisementService.IAdGetSingleSpaceInfoCallBack innerCallBack = service.wrapSingleCallBack(callBack, newExtInfo);

        AdLogger.info("getSpaceInfoByCode:" + spaceCode + " immediately:" + immediately + " extInfo:" + newExtInfo);

        //缓存存在, 且是异步请求
        if (spaceInfo != null && !immediately) {
            //返回之前缓存的内容
            if (callBack != null && needTriggerSync) {
                // The cached entry is sent early, as a filtered copy, only when the caller gave a
                // callback and the service reports that the entry needs updating.
                innerCallBack.onSuccess(AdUtils.filterSpaceInfo(spaceInfo));
            }
            // This runs in every cached, non-immediate case, whether or not the early reply above
            // was sent.
            AdvertisementServiceImpl.handleCachedSpaceInfo(spaceInfo, newExtInfo, immediately, isLocationChanged, innerCallBack);
        } else {
            //缓存不存在或者立即返回的情况,都需要同步请求
            if(spaceInfo == null){
                // Location parameters are added only when there is no cached entry. A cached entry
                // asked for with immediately set goes out with its extInfo as given.
                AdCodeManager.fillLocationParams(newExtInfo);
            }
            AdExecutor.getInstance().querySpaceByCode(spaceCode, newExtInfo, immediately, innerCallBack);
        }

    }
}
