/*
 * Receives the result of the batch ad space query that AdSpaceLoadTask starts. Lists from a
 * successful query go to the fragment, which posts them to the UI thread.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class AdSpaceCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    final AdSpaceLoadTask parent;
    
    AdSpaceCallback(AdSpaceLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onFail(List spaceInfoList) {
        // A failure is only logged. The fragment is not called, so nothing is shown for this
        // query.
        LoggerFactory.getTraceLogger().error("BarcodePayFragment", "advertisementService.batchGetSpaceInfoByCode fail");
    }
    
    @Override
    public final void onSuccess(List spaceInfoList) {
        parent.fragment.handleAdvertisements(spaceInfoList, parent.adService);
    }
}
