/*
 * Delivers loaded ads back to the lite barcode fragment, as a posted task, only while the fragment
 * can still show them.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

import java.util.List;

final class LoadAdsRunnable implements Runnable {
    final List adItems;
    final AdvertisementService adService;
    final BarcodePayLiteFragment_ fragment;
    LoadAdsRunnable(BarcodePayLiteFragment_ fragment2, List list, AdvertisementService advertisementService) {
        this.fragment = fragment2;
        this.adItems = list;
        this.adService = advertisementService;
    }

    public final void run() {
        // Skips delivery when the activity is gone, is finishing or the fragment is detached, so
        // late results are dropped.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            this.fragment.onAdSuccess(this.adItems, this.adService);
        }
    }
}
