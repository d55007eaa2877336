/*
 * Shows the share panel for the listener's page on the main thread, and logs any exception rather
 * than letting it escape the posted runnable.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;

final class ShowSharePanelRunnable implements Runnable {
    final ShareResultListener resultListener;

    ShowSharePanelRunnable(ShareResultListener shareResultListener) {
        this.resultListener = shareResultListener;
    }

    @Override
    public final void run() {
        try {
            this.resultListener.provider.showSharePanelInternal(this.resultListener.page);
        } catch (Exception e) {
            H5Log.e("H5SharePanelProviderImp", e);
        }
    }
}
