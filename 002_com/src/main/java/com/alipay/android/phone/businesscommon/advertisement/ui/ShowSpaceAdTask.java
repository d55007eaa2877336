/*
 * Runnable posted by AdSpaceCallback that, when run, takes the Activity from the callback's view
 * and asks the callback's AdvertisementService to show the captured SpaceInfo.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui;

import android.app.Activity;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowSpaceAdTask implements Runnable {
    final SpaceInfo spaceInfo;
    final AdSpaceCallback callback;

    ShowSpaceAdTask(AdSpaceCallback callback, SpaceInfo spaceInfo){
        this.callback = callback;
        this.spaceInfo = spaceInfo;
    }

    public final void run() {
        Activity activity = (Activity)this.callback.view.getContext();
        this.callback.service.showSpaceInfoAd(activity, this.spaceInfo);
    }
}
