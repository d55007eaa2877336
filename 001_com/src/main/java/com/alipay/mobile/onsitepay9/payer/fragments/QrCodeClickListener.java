/*
 * Click listener on the QR code image that opens the full view of that image. It does nothing when
 * the network is marked disconnected or the loading flag is set.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class QrCodeClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    QrCodeClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // TipsClickListener sets isLoading while the tips dialog is up and its positive button
        // clears it, so the QR full view cannot open in the meantime.
        if (!this.fragment.networkDisconnected && !this.fragment.isLoading.get()) {
            this.fragment.showFullView(this.fragment.bizType, 0.0f, this.fragment.qrCodeImageView, "qrcode");
        }
    }
}
