/*
 * Click listener that opens the usage tips dialog with ConfirmPositiveListener2 as its positive
 * action. It does so only when no full view is showing and the network is not marked disconnected.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class TipsClickListener implements View.OnClickListener {
    final BarcodePayLiteFragment fragment;

    TipsClickListener(BarcodePayLiteFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // A showing full view takes precedence: only the debug log at the end is written.
        if (this.fragment.fullView == null || !this.fragment.fullView.isShowing()) {
            if (!this.fragment.networkDisconnected) {
                // isLoading is raised before the dialog appears, so QR code clicks are ignored
                // until ConfirmPositiveListener2 clears it.
                this.fragment.isLoading.set(true);
                this.fragment.showUsageTipsDialog(new ConfirmPositiveListener2(this));
                return;
            }
            return;
        }
        LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "QR code fullView is showing, not show tips dialog.");
    }
}
