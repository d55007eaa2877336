/*
 * Requests two fixed advertisement space codes in a single batch. The result goes to the fragment
 * through AdLoadCallback.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

import java.util.ArrayList;
import java.util.List;

final class AdLoadRunnable implements Runnable {
    final BarcodePayLiteFragment fragment;

    AdLoadRunnable(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        // The service is fetched each time the runnable runs, not cached in a field.
        AdvertisementService advertisementService = ServiceUtil2.getAdvertisementService();
        List<String> spaceCodeList = new ArrayList<>();
        spaceCodeList.add("barcodepay_title_desc");
        spaceCodeList.add("barcodepay_list_desc");
        // AdLoadCallback holds this runnable and the service, so a success reaches
        // fragment.onAdSuccess. The null and true arguments are passed through as given.
        advertisementService.batchGetSpaceInfoByCode(spaceCodeList, null, true, new AdLoadCallback(this, advertisementService));
    }
}
