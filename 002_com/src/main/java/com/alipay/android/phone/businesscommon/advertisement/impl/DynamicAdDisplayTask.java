package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class DynamicAdDisplayTask implements Runnable {
    final Activity activity;
    final AdHost host;
    final SpaceInfo info;
    final View view;

    DynamicAdDisplayTask(Activity activity2, View view2, SpaceInfo spaceInfo, AdHost adHost) {
        this.activity = activity2;
        this.view = view2;
        this.info = spaceInfo;
        this.host = adHost;
    }

    public final void run() {
        try {
            // reportAdShow runs only when addDynamicAdView reports that the view was added, so a
            // failed add is never counted as shown.
            if (AdHelper.addDynamicAdView(this.activity, this.view, this.info, this.host)) {
                AdHelper.reportAdShow(this.info, false);
            }
        } catch (Exception e) {
            AdLog.logError("displayDynamicAdView", e);
        }
    }
}
