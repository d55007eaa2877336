/*
 * Runs on the UI thread after a template renders without failing. It builds the ad view with
 * AdHelper.createAdView, using the host and extras of the owning AdTemplateCallback and null as
 * the fourth argument. It then passes that view to checkAndDisplayDynamicAdView.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowAdOnUiTask implements Runnable {
    final Activity activity;
    final SpaceInfo info;
    final AdTemplateCallback parent;

    ShowAdOnUiTask(AdTemplateCallback adTemplateCallback, Activity activity2, SpaceInfo spaceInfo) {
        this.parent = adTemplateCallback;
        this.activity = activity2;
        this.info = spaceInfo;
    }

    public final void run() {
        View createAdView = AdHelper.createAdView(this.activity, this.info, this.parent.host, null, this.parent.extras);
        AdHelper.checkAndDisplayDynamicAdView(this.activity, this.info, this.parent.host, createAdView);
    }
}
