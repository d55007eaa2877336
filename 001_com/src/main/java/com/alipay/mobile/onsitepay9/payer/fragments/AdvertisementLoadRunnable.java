/*
 * Runnable that asks the advertisement service for two ad spaces in a single batch call. It routes
 * the answer through an AdvertisementCallback back to this runnable's fragment.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.onsitepay9.utils.AppServices;

import java.util.ArrayList;
import java.util.List;

final class AdvertisementLoadRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;

    AdvertisementLoadRunnable(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        AdvertisementService advertisementService = AppServices.getAdvertisementService();
        List arrayList = new ArrayList();
        arrayList.add("barcodepay_title_desc");
        arrayList.add("barcodepay_list_desc");
        // The callback keeps both this runnable and the service, so onSuccess can reach the
        // fragment and give it the instance that served the request.
        advertisementService.batchGetSpaceInfoByCode(arrayList, null, true, new AdvertisementCallback(this, advertisementService));
    }
}
