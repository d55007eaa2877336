/*
 * Requests ad space info for a list of space codes in one batch call. AdSpaceCallback carries the
 * reply back to the fragment and service held here.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

import java.util.List;

final class AdSpaceLoadTask implements Runnable {
    final BarcodePayFragment fragment;
    final AdvertisementService adService;
    final List spaceCodes;
    
    AdSpaceLoadTask(BarcodePayFragment fragment, AdvertisementService adService, List spaceCodes) {
        this.fragment = fragment;
        this.adService = adService;
        this.spaceCodes = spaceCodes;
    }
    
    @Override
    public final void run() {
        // The second argument is passed as null and the third as true. The callback gets this task
        // so that it can reach the fragment and service.
        adService.batchGetSpaceInfoByCode(spaceCodes, null, true, new AdSpaceCallback(this));
    }
}
