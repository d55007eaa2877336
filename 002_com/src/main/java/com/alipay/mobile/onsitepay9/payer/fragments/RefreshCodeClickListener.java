package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class RefreshCodeClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    RefreshCodeClickListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        // Clicks are ignored while disconnected or while requestInFlight is set by the barcode
        // dialog.
        if (!this.fragment.isDisconnected && !this.fragment.requestInFlight.get()) {
            // The QR code goes in with 0.0f, while the barcode path passes 90.0f.
            this.fragment.linkHelper.showFullScreenCode(this.fragment.fullBarcodeView, "qrcode", this.fragment.payInfo, 0.0f, this.fragment.qrCodeImage);
        }
    }
}
