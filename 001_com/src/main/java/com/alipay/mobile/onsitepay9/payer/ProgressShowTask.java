/*
 * Runnable that shows the given OspTitleBar's progress bar by setting it VISIBLE; any Throwable,
 * such as one from a null progress bar, is ignored.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;

/**
 * task for progress show.
 *
 */
final class ProgressShowTask implements Runnable {
    final OspTitleBar bar;

    ProgressShowTask(OspTitleBar titleBar) {
        this.bar = titleBar;
    }

    public void run() {
        try {
            bar.progressBar.setVisibility(View.VISIBLE);
        } catch (Throwable th) {
            // ignored
        }
    }
}
