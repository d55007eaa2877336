/*
 * Receives the result of the batch space-info request started by AdLoadRunnable, passing a success
 * on to the fragment and only logging a failure.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class AdLoadCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    final AdvertisementService service;
    final AdLoadRunnable owner;

    AdLoadCallback(AdLoadRunnable owner, AdvertisementService service) {
        this.owner = owner;
        this.service = service;
    }

    /**
     * The failure list is ignored and the fragment is not notified.
     */
    public final void onFail(List list) {
        LoggerFactory.getTraceLogger().error("BarcodePayLiteFragment", "advertisementService.batchGetSpaceInfoByCode fail");
    }

    public final void onSuccess(List list) {
        // Passes back the same service that made the request, together with the returned list.
        this.owner.fragment.onAdSuccess(list, this.service);
    }
}
