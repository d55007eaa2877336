/*
 * Click listener that hands every click to the owning fragment's hideRiskTips, so whatever view it
 * is attached to closes the risk tips.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class ActionClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    ActionClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        this.fragment.hideRiskTips();
    }
}
