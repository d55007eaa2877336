/*
 * Logs an OBPTabClick event tagged with this app's id and the clicked tab name.
 */
package com.alipay.mobile.onsitepay.payer;

import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

final class TabClickLogRunnable implements Runnable {

    final String tabName;
    private final BarcodePayerFragmentApp app;

    TabClickLogRunnable(BarcodePayerFragmentApp app, String tabName) {
        this.app = app;
        this.tabName = tabName;
    }

    public final void run() {
        // String.valueOf writes the text "null" for a null name; onTabChanged never passes one,
        // since it rejects empty ids first.
        BehaviorLogUtils.logClickWithTimestamp("UC_FFC_150616-02 ",
                BarcodePayerFragmentApp.APP_ID, "OBPTabClick",
                String.valueOf(tabName), "-", "-", "-");
    }
}
