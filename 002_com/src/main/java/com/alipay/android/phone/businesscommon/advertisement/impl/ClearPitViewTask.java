/*
 * Resets an ad container view: it drops the view's last shown space info and detaches every child
 * view, then logs the space code.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;

final class ClearPitViewTask implements Runnable{
    final APAdvertisementView view;
    final String spaceCode;
    final AdvertisementServiceImpl owner;

    ClearPitViewTask(AdvertisementServiceImpl owner, APAdvertisementView view, String spaceCode) {
        this.owner = owner;
        this.view = view;
        this.spaceCode = spaceCode;
    }

    @Override
    public void run() {
        // Cleared along with the children, so the view keeps no record of content it no longer
        // shows.
        view.lastShowSpaceInfo = null;
        view.removeAllViews();
        AdLog.logDebug("removePitView "
                + spaceCode);
    }
}
