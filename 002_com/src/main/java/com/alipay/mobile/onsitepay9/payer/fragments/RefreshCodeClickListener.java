package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class RefreshCodeClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    RefreshCodeClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        // Clicks are ignored while disconnected or while isLoading is set by the barcode
        // dialog.
        if (!this.fragment.networkDisconnected && !this.fragment.isLoading.get()) {
            // The QR code goes in with 0.0f, while the barcode path passes 90.0f.
            this.fragment.showFullView(this.fragment.bizType, 0.0f, this.fragment.qrCodeImageView, "qrcode");
        }
    }
}
