/*
 * Runnable that shows the title bar's progress bar; any Throwable, including one from a null
 * progressBar, is swallowed.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.view.View;

final class ShowProgressTask implements Runnable {
    final OspTitleBar titleBar;

    ShowProgressTask(OspTitleBar bar) {
        titleBar = bar;
    }

    @Override
    public final void run() {
        try {
            titleBar.progressBar.setVisibility(View.VISIBLE);
        } catch (Throwable t) {
        }
    }
}
