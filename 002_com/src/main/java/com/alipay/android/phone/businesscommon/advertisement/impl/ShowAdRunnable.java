/*
 * Posted to the UI thread by AdShowCallback once a template has loaded. It builds the ad content
 * view from the space info and the callback's params map, then hands that view and the ad view to
 * AdHelper.showPitAdView for display.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowAdRunnable implements Runnable {
    final Activity activity;
    final SpaceInfo spaceInfo;
    final APAdvertisementView adView;
    final AdShowCallback outer;

    ShowAdRunnable(AdShowCallback adShowCallback, Activity activity, SpaceInfo spaceInfo, APAdvertisementView adView) {
        this.outer = adShowCallback;
        this.activity = activity;
        this.spaceInfo = spaceInfo;
        this.adView = adView;
    }

    public final void run() {
        View adContentView = AdHelper.createAdView(this.activity, this.spaceInfo, null, this.adView, this.outer.params);
        AdHelper.showPitAdView(this.activity, this.adView, this.spaceInfo, adContentView);
    }
}
