/*
 * Opens the full-size code view from the QR image, passing barCode and the QR image view.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

final class QrCodeClickListener implements View.OnClickListener {
    final BarcodePayFragment fragment;
    
    QrCodeClickListener(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // The click does nothing while disconnected is true or while asyncGuard holds true.
        if (fragment.disconnected || fragment.asyncGuard.get())
            return;
        
        fragment.payFlowController.showFullView(fragment.fullBarcodeView, "qrcode", fragment.barCode, 0f, fragment.qrCodeImageView);
    }
}
