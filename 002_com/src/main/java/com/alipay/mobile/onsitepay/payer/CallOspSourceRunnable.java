/*
 * Logs, at level 1, that the pay app was called from a source, using the app's source field as
 * read when run executes.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class CallOspSourceRunnable implements Runnable {

    private final BarcodePayerFragmentApp app;

    CallOspSourceRunnable(BarcodePayerFragmentApp app) {
        this.app = app;
    }

    public final void run() {
        BehaviorLogUtils.logClickWithLevel("UC_FFC_160126_01", "callOspSource", app.source, "-",
                "-", 1);
    }
}
