/*
 * Shows the usage tips dialog on click and sets loopRunning first. TipsConfirmListener clears
 * loopRunning when the dialog is confirmed.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ShowTipsClickListener implements View.OnClickListener {
    final BarcodePayFragment fragment;
    
    ShowTipsClickListener(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(View v) {
        // Nothing is shown while the full-screen code is up, which is logged, or while
        // networkDisconnected is true, which is silent.
        if (fragment.fullScreenView != null && fragment.fullScreenView.isShowing()) { 
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "QR code fullView is showing, not show tips dialog.");
        } else if (!fragment.networkDisconnected) {
            fragment.loopRunning.set(true);
            fragment.showUsageTipsDialog(new TipsConfirmListener(this));
        }
    }
}
