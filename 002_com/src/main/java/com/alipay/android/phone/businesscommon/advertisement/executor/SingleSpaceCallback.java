/*
 * Adapter that forwards the result of a single-space lookup to a data-change callback; InitRpcTask
 * uses it to push fresh data to sync-registered listeners after init.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class SingleSpaceCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final AdvertisementService.IAdDataChangeCallBack callback;
    final AdExecutorService owner;

    SingleSpaceCallback(AdExecutorService adExecutorService, AdvertisementService.IAdDataChangeCallBack iAdDataChangeCallBack) {
        this.owner = adExecutorService;
        this.callback = iAdDataChangeCallBack;
    }

    /**
     * Failures are ignored, so the listener is never told about them.
     */
    public final void onFail() {
    }

    public final void onSuccess(SpaceInfo spaceInfo) {
        // A null space is dropped without notice, so the listener is only ever called with a real
        // SpaceInfo.
        if (spaceInfo != null) {
            this.callback.onChange(spaceInfo);
            AdLog.logDebug(new StringBuilder("AdExcutorService.init\u5b8c\u6bd5\uff0c\u5b8c\u6210\u6570\u636e\u56de\u8c03:")
                    .append(spaceInfo.spaceCode).toString());
        }
    }
}
