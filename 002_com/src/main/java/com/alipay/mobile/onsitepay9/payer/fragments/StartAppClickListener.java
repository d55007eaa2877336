/*
 * Click handler that passes a fixed startapp scheme to ServiceUtil2.processScheme. It reads
 * nothing from the fragment or the clicked view.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class StartAppClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    StartAppClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        ServiceUtil2.processScheme("payapp://platformapi/startapp?appId=20000123");
    }
}
