/*
 * Runs on the UI thread for a banner whose template is ready. It builds the ad view with the
 * loader held by the originating BannerTemplateCallback and hands it to
 * AdHelper.checkAndDisplayDynamicAdView.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ViewLoadRunnable implements Runnable {
    final Activity ac;
    final SpaceInfo spaceInfo;
    final BannerTemplateCallback callback;

    ViewLoadRunnable(BannerTemplateCallback callback, Activity activity, SpaceInfo spaceInfo) {
        this.callback = callback;
        this.ac = activity;
        this.spaceInfo = spaceInfo;
    }

    public final void run() {
        AdHelper.checkAndDisplayDynamicAdView(this.ac, this.spaceInfo, this.callback.loader, AdHelper.createAdView(this.ac, this.spaceInfo, this.callback.loader, null, null));
    }
}
