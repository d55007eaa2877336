/*
 * Receives the result of the batch ad-space lookup started by AdvertisementLoadRunnable. A failure
 * is only logged. A success passes the space list, and the same service instance that made the
 * request, back to the fragment reached through the runnable.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.List;

final class AdvertisementCallback implements AdvertisementService.IAdGetSpaceInfoCallBack {
    final AdvertisementLoadRunnable parent;
    final AdvertisementService service;

    AdvertisementCallback(AdvertisementLoadRunnable advertisementLoadRunnable, AdvertisementService advertisementService) {
        this.parent = advertisementLoadRunnable;
        this.service = advertisementService;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFail(List<String> list) {
        // The failed codes in list are neither logged nor retried, so the fragment gets no ad
        // content on this path.
        LoggerFactory.getTraceLogger().error("BarcodePayLiteFragment", "advertisementService.batchGetSpaceInfoByCode fail");
    }

    public final void onSuccess(List<SpaceInfo> list) {
        this.parent.fragment.onAdSuccess(list, this.service);
    }
}
