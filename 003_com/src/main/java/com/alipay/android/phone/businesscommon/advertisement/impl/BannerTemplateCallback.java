/*
 * Handles the result of preparing a banner template. A null or FAIL status is dropped silently.
 * Any other status schedules a ViewLoadRunnable on the activity's UI thread to build and display
 * the view with this callback's loader.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.birdnest.api.BirdNestEngine.TemplateStatus;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class BannerTemplateCallback implements TemplateRenderCallback {
    final AdHost loader;

    BannerTemplateCallback(AdHost loader) {
        this.loader = loader;
    }

    @Override
    public void onTemplateStatus(Activity ac, SpaceInfo spaceInfo, APAdvertisementView view, TemplateStatus status) {
        if (status != null && TemplateStatus.FAIL != status) {
            ac.runOnUiThread(new ViewLoadRunnable(this, ac, spaceInfo));
        }
    }
}
