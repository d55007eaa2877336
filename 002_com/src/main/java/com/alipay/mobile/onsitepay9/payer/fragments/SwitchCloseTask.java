/*
 * Runnable that stops the title bar progress bar first, then takes one of two paths depending on
 * configKey and isAdShown.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.onsitepay.utils.OnsitepayActions;

final class SwitchCloseTask implements Runnable {
    final String configKey;
    final BarcodePayLiteFragment fragment;

    SwitchCloseTask(BarcodePayLiteFragment fragment, String configKey) {
        this.fragment = fragment;
        this.configKey = configKey;
    }

    public final void run() {
        this.fragment.titleBar.stopProgressBar();
        // Only FACEPAY_SWITCH_CLOSE, in any case, with isAdShown false takes the error path:
        // access$7800, showErrorState(0), then handleFacePaySwitchClosed. Any other key, a null
        // key, or a shown ad runs access$8600 instead.
        if ("FACEPAY_SWITCH_CLOSE".equalsIgnoreCase(this.configKey) && !this.fragment.isAdShown) {
            BarcodePayLiteFragment.access$7800(this.fragment);
            this.fragment.showErrorState(0);
            OnsitepayActions.handleFacePaySwitchClosed(this.fragment);
        } else {
            BarcodePayLiteFragment.access$8600(this.fragment);
        }
    }
}
