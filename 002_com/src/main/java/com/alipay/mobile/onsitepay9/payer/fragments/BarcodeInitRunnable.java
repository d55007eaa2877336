/*
 * Runs deferred shortcut setup for BarcodePayFragment. It does nothing at all when ShortCutHelper2
 * reports that shortcuts are unsupported.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.ShortCutHelper2;

final class BarcodeInitRunnable implements Runnable {
    final BarcodePayFragment fragment;

    BarcodeInitRunnable(BarcodePayFragment barcodePayFragment) {
        this.fragment = barcodePayFragment;
    }

    public final void run() {
        if (ShortCutHelper2.isShortCutSupported()) {
            ShortCutHelper2.updateShortCut(this.fragment.getActivity());
            this.fragment.pushHongbaoTips();
            // The badge flag is logged before the check, so its value appears in the trace whether
            // or not the red dot is shown.
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "shouldShowBadgeView is " + this.fragment.showBadgeView);
            if (this.fragment.showBadgeView) {
                this.fragment.showRedDot();
            }
            // pendingRetry is set last, after the shortcut update and tips. It keeps its old value
            // when shortcuts are unsupported.
            this.fragment.pendingRetry = this.fragment.isShortcutEnabled();
        }
    }
}
