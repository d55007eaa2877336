/*
 * Runnable that hides the given OspTitleBar's progress bar by setting it GONE; any Throwable, such
 * as one from a null progress bar, is ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

/**
 * task for progress hide.
 *
 */
final class ProgressHideTask implements Runnable {
    final OspTitleBar bar;

    ProgressHideTask(OspTitleBar titleBar) {
        this.bar = titleBar;
    }

    public void run() {
        try {
            bar.progressBar.setVisibility(View.GONE);
        } catch (Throwable th) {
            // ignored
        }
    }
}
