/*
 * Click listener that hands a fixed startapp scheme carrying an app id to
 * AppServices.processScheme on every click.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.AppServices;

final class OpenAppClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    OpenAppClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        AppServices.processScheme("walletapp://platformapi/startapp?appId=20000123");
    }
}
