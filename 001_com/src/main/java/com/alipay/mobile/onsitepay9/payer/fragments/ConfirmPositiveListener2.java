/*
 * Positive-button handler of the usage tips dialog that TipsClickListener opens.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class ConfirmPositiveListener2 implements AUNoticeDialog.OnClickPositiveListener {
    final TipsClickListener parent;

    ConfirmPositiveListener2(TipsClickListener tipsClickListener) {
        this.parent = tipsClickListener;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick() {
        // Clears the loading flag that TipsClickListener set before showing the dialog, so clicks
        // gated on isLoading, such as the QR code click, work again.
        this.parent.fragment.isLoading.set(false);
        // Opens the full view on the barcode image, passing 90 where QrCodeClickListener passes 0
        // for the QR image.
        this.parent.fragment.showFullView(this.parent.fragment.bizType, 90.0f, this.parent.fragment.barcodeImageView, "barcode");
    }
}
