/*
 * Click handler that opens the usage tips dialog, unless the QR code full view is already showing
 * or the network is flagged as disconnected. The dialog's positive button goes to
 * LocationPermissionClickListener, which clears isLoading and shows the barcode full view.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BackButtonListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    BackButtonListener(BarcodePayLiteFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        // A null fullView counts as not showing, so the dialog can open before any full view
        // exists.
        if (this.fragment.fullView == null || !this.fragment.fullView.isShowing()) {
            // While disconnected the click does nothing and isLoading is left unchanged.
            if (!this.fragment.networkDisconnected) {
                // Set before the dialog so that QrCodeClickListener ignores clicks until the
                // positive button clears it.
                this.fragment.isLoading.set(true);
                this.fragment.showUsageTipsDialog(new LocationPermissionClickListener(this));
                return;
            }
            return;
        }
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "QR code fullView is showing, not show tips dialog.");
    }
}
