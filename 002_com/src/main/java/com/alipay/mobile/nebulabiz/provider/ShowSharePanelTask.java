/*
 * Opens the share panel for the page held by the listener that created it, and logs any exception
 * from showSharePanelInternal so that it does not escape run.
 */
package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.util.H5Log;

final class ShowSharePanelTask implements Runnable {
    final ShareResultListener outer;

    ShowSharePanelTask(ShareResultListener outer) {
        this.outer = outer;
    }

    public final void run() {
        try {
            this.outer.provider.showSharePanelInternal(this.outer.page);
        } catch (Exception e) {
            H5Log.e("H5SharePanelProviderImp", e);
        }
    }
}
