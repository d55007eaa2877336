/*
 * Handles a template render status. A null or FAIL status returns a failed show result to the ad
 * view at once. Any other status posts a ShowAdRunnable to the activity's UI thread, which builds
 * and shows the ad using the params map held here.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.birdnest.api.BirdNestEngine;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

/**
 * BirdNestEngine回调
 */
final class AdShowCallback implements TemplateRenderCallback {
    final Map params;

    AdShowCallback(Map map) {
        this.params = map;
    }

    public final void onTemplateStatus(Activity activity, SpaceInfo spaceInfo, APAdvertisementView adView, BirdNestEngine.TemplateStatus templateStatus) {
        if (templateStatus == null || BirdNestEngine.TemplateStatus.FAIL == templateStatus) {
            adView.returnShowResult(false);
        } else {
            activity.runOnUiThread(new ShowAdRunnable(this, activity, spaceInfo, adView));
        }
    }
}
