/*
 * Runs on the UI thread after a template is ready. It builds the content view for the space,
 * passing the advertisement view but no loader, and shows it in that view through
 * AdHelper.showPitAdView.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ShowViewRunnable implements Runnable {
    final Activity ac;
    final SpaceInfo spaceInfo;
    final APAdvertisementView view;
    final TemplateStatusCallback callback;

    ShowViewRunnable(TemplateStatusCallback callback, Activity activity, SpaceInfo spaceInfo, APAdvertisementView view) {
        this.callback = callback;
        this.ac = activity;
        this.spaceInfo = spaceInfo;
        this.view = view;
    }

    public final void run() {
        View contentView = AdHelper.createAdView(this.ac, this.spaceInfo, null, this.view, null);
        AdHelper.showPitAdView(this.ac, this.view, this.spaceInfo, contentView);
    }
}
