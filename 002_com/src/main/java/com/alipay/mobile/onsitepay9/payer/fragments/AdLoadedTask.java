/*
 * Runs on the UI thread after AnnotatedBarcodePayFragment.handleAdvertisements posts it, and hands
 * the ad space list and service to the base fragment's ad handling.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

import java.util.List;

final class AdLoadedTask implements Runnable {
    final AnnotatedBarcodePayFragment parent;
    final List cardList;
    final AdvertisementService service;
    
    AdLoadedTask(AnnotatedBarcodePayFragment parent, List cardList, AdvertisementService service) {
       this.parent = parent;
       this.cardList = cardList;
       this.service = service;
    }
    
    @Override
    public final void run() {
        if (parent.getActivity() == null || parent.getActivity().isFinishing() || parent.isDetached())
            return;
            
        // Goes through the super accessor so that the base handling runs. Calling the override
        // would only post another task.
        parent.superShowAdvertisements(cardList, service);
    }
}
