/*
 * Prepares each space info of a successful batch result, then passes the whole list to the batch
 * request's callback.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.List;

/**
 * 批量获取成功回调任务
 */
final class BatchSuccessTask implements Runnable {
    final List       spaceInfos;
    final BatchRequest batch;

    BatchSuccessTask(BatchRequest batchRequest, List spaceInfos){
        this.batch = batchRequest;
        this.spaceInfos = spaceInfos;
    }

    @Override
    public final void run() {
        try {
            AdLogger.info("batch onSuccess callback:" + spaceInfos);

            // Each item has its ad images loaded and the request's extInfo attached before the
            // caller sees it. A null list skips this step, and the callback still gets null.
            if (spaceInfos != null) {
                for (Object obj : spaceInfos) {
                    // Every element is cast to SpaceInfo, so any other type throws. The catch
                    // below handles it, and the callback is then not called.
                    SpaceInfo sInfo = ((SpaceInfo) obj);
                    AdUtils.loadAdImages(sInfo);
                    AdvertisementServiceImpl.putExtLogInfo(sInfo, batch.extInfo);
                }
            }

            batch.callback.onSuccess(spaceInfos);
        } catch (Exception e) {
            AdLogger.error("batch onSuccess callback error:", e);
        }
    }
}
