/*
 * Reads the cached spaces shown on one page and returns them to the caller. Cached rows for the
 * space code and page id are converted to SpaceInfo objects. The list is then queued on
 * AdExecutorService's callback path as a SpaceInfoListCallbackTask, which reads the callback back
 * through this task.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.db.AdDBCacheSingleton;
import com.alipay.android.phone.businesscommon.advertisement.db.bean.SpaceInfoTable;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.ArrayList;
import java.util.List;

final class QuerySpaceInfoOnPageTask implements Runnable{
    final String spaceCode;
    final String pageId;
    final IAdGetSpaceInfoCallBack callBack;
    final AdvertisementServiceImpl owner;

    QuerySpaceInfoOnPageTask(AdvertisementServiceImpl owner, String spaceCode, String pageId, IAdGetSpaceInfoCallBack callBack) {
        this.owner = owner;
        this.spaceCode = spaceCode;
        this.pageId = pageId;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        List<SpaceInfoTable> onPageSpaceInfovtables = AdDBCacheSingleton.getInstance().getSpaceInfoOnPage(spaceCode, pageId);
        // An empty or missing cache result calls neither onSuccess nor onFail, so the caller hears
        // nothing.
        if (onPageSpaceInfovtables != null && !onPageSpaceInfovtables.isEmpty()) {
            List<SpaceInfo> newSpaceInfo = new ArrayList<>();
            for (SpaceInfoTable spaceInfoTable : onPageSpaceInfovtables) {
                newSpaceInfo.add(AdvertisementUtils.toSpaceInfo(spaceInfoTable));
            }
            // With a null callback, the list is built and then discarded. The check here is also
            // why SpaceInfoListCallbackTask can call the callback without one.
            if (callBack != null) {
                AdExecutorService.getInstance().submitCallback( new SpaceInfoListCallbackTask(this, newSpaceInfo));
            }
        }
    }
}
