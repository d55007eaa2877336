/*
 * Runnable that hides the title bar's progress bar; any Throwable, including one from a null
 * progressBar, is swallowed so the posting thread keeps going.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.view.View;

final class HideProgressTask implements Runnable {

    final OspTitleBar titleBar;


    HideProgressTask(OspTitleBar titleBar) {
        this.titleBar = titleBar;
    }


    @Override
    public final void run() {
        try {
            titleBar.progressBar.setVisibility(View.GONE);
        } catch (Throwable e) {
            // ignore
        }
    }
}
