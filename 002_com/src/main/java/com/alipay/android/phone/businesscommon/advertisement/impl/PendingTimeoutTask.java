/*
 * Ends one waiting ad display. It removes the entry for its space code from AdHelper.pendingShows;
 * if an entry was still there, it logs a warning and exits any H5Page held in the view's tag. If
 * the entry was already taken, nothing happens. Exceptions are logged, not thrown.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.mobile.h5container.api.H5Page;

final class PendingTimeoutTask implements Runnable {
    final String pendingSpaceCode;

    PendingTimeoutTask(String str) {
        this.pendingSpaceCode = str;
    }

    public final void run() {
        try {
            PendingAdInfo pendingAdInfo = (PendingAdInfo) AdHelper.pendingShows.remove(this.pendingSpaceCode);
            if (pendingAdInfo != null) {
                AdLog.logWarn("remove timeout pending spaceinfo," + this.pendingSpaceCode);
                // an H5 page held in the view's tag has to be closed explicitly
                if (pendingAdInfo.view != null && pendingAdInfo.view.getTag() instanceof H5Page) {
                    ((H5Page) pendingAdInfo.view.getTag()).exitPage();
                }
            }
        } catch (Exception e) {
            AdLog.logException(e);
        }
    }
}
