/*
 * When run, loads the space info's ad images and attaches the wrapper's request extInfo for
 * logging. Only after that does it pass the space info to the wrapped callback's onSuccess.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

/**
 * 单个查询的回调任务
 */
final class SingleSpaceSuccessTask implements Runnable {
    final SpaceInfo spaceInfo;
    final SingleSpaceCallBackWrapper wrapper;

    SingleSpaceSuccessTask(SingleSpaceCallBackWrapper wrapper, SpaceInfo spaceInfo){
        this.wrapper = wrapper;
        this.spaceInfo = spaceInfo;
    }


    @Override
    public final void run() {
        try {
            AdLogger.info("single onSuccess callback:" + spaceInfo);

            // If image loading or attaching throws, the catch below handles it, and the callback
            // is not called for this result.
            AdUtils.loadAdImages(spaceInfo);
            AdvertisementServiceImpl.putExtLogInfo(spaceInfo, wrapper.extInfo);

            wrapper.callBack.onSuccess(spaceInfo);

        } catch (Exception e) {
            AdLogger.error("single onSuccess callback error:", e);
        }
    }
}
