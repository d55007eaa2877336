/*
 * Positive button handler of the usage tips dialog opened by BackButtonListener.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class LocationPermissionClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final BackButtonListener owner;

    LocationPermissionClickListener(BackButtonListener owner) {
        this.owner = owner;
    }

    public final void onClick() {
        // Clears isLoading first so QR code clicks are accepted again, then shows the barcode full
        // view, passing 90.0f as given.
        this.owner.fragment.isLoading.set(false);
        this.owner.fragment.showFullView(this.owner.fragment.bizType, 90.0f, this.owner.fragment.barcodeImageView, "barcode");
    }
}
