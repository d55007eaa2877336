/*
 * Makes the title bar's advertisement view visible when the advertisement widget reports that it
 * has been shown, through the fragment's titleBarAdView field.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

final class AdvertisementShowListener implements APAdvertisementView.IonShowNotify {
    final BarcodePayLiteFragment fragment;

    AdvertisementShowListener(BarcodePayLiteFragment fragmentVar) {
        fragment = fragmentVar;
    }
    public final void onShow(boolean show) {
        // Only a true notification acts; false leaves the view as it is, so this listener never
        // hides it.
        if (show) {
        	fragment.titleBarAdView.setVisibility(View.VISIBLE);
        }
    }
}
