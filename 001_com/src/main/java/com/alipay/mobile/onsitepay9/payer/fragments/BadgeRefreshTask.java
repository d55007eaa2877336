/*
 * When shortcut support is reported, installs the barcode shortcut once for the fragment's
 * activity, rechecks the badge state, shows the red point when needed, and records
 * isShortcutAllowed into reservedFlag; without support the task does nothing.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.BarCodeShortCutHelper;

final class BadgeRefreshTask implements Runnable {
    final BarcodePayFragment fragment;

    BadgeRefreshTask(BarcodePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (BarCodeShortCutHelper.querySupportShortCut()) {
            BarCodeShortCutHelper.installShortCutOnce(this.fragment.getActivity());
            this.fragment.checkBadgeView();
            LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "shouldShowBadgeView is " + this.fragment.showBadgeView);
            // The red point shows only if showBadgeView is true after the checkBadgeView call above.
            if (this.fragment.showBadgeView) {
                this.fragment.showRedPoint();
            }
            // reservedFlag is refreshed only inside the support branch, so it keeps its earlier
            // value whenever querySupportShortCut returns false.
            this.fragment.reservedFlag = this.fragment.isShortcutAllowed();
        }
    }
}
