/*
 * Wraps a data-change listener so it can be passed where a single-space result callback is
 * expected. InitRpcTask uses it to re-fetch each synced space after init and forward the fresh
 * space to its listener.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdDataChangeCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class DataChangeCallbackAdapter implements IAdGetSingleSpaceInfoCallBack {
    final IAdDataChangeCallBack callback;
    final AdExecutor outer;

    DataChangeCallbackAdapter(AdExecutor executor, IAdDataChangeCallBack changeCallback) {
        this.outer = executor;
        this.callback = changeCallback;
    }

    /**
     * Failure is ignored, so the listener hears nothing when the fetch fails.
     */
    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(SpaceInfo spaceInfo) {
        // A null result is dropped rather than sent as onChange(null).
        if (spaceInfo == null)
            return;
        this.callback.onChange(spaceInfo);
        AdLogger.info("AdExcutorService.init完毕，完成数据回调:" + spaceInfo.spaceCode);
    }
}
