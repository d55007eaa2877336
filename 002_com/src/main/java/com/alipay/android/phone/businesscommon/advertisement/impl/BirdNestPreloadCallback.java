/*
 * Receives a BirdNest template preload result as a map keyed by template name. It picks the status
 * for templateName and forwards it to the TemplateRenderCallback, together with the activity,
 * space and ad view captured at construction.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.app.template.service.HandleBirdResponseCallback;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.birdnest.api.BirdNestEngine;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

final class BirdNestPreloadCallback implements HandleBirdResponseCallback {
    final SpaceInfo spaceInfo;
    final String templateName;
    final TemplateRenderCallback callback;
    final Activity activity;
    final APAdvertisementView adView;
    final AdHost loader;

    BirdNestPreloadCallback(SpaceInfo spaceInfo, String templateName, TemplateRenderCallback templateRenderCallback, Activity activity, APAdvertisementView adView, AdHost loader) {
        this.spaceInfo = spaceInfo;
        this.templateName = templateName;
        this.callback = templateRenderCallback;
        this.activity = activity;
        this.adView = adView;
        this.loader = loader;
    }

    public final void callback(Map templateStatusMap) {
        if (templateStatusMap == null) {
            // A null map is only logged. The render callback is not called, so no show result is
            // returned for this space from here.
            AdLog.logErrorMessage("templateStatusMap==null" + this.spaceInfo.spaceCode);
        } else {
            // A template name missing from the map gives a null status, which is still forwarded;
            // AdShowCallback treats null the same as FAIL and reports a failed show.
            BirdNestEngine.TemplateStatus templateStatus = (BirdNestEngine.TemplateStatus) templateStatusMap.get(this.templateName);
            AdLog.logDebug("preload birdnest result:" + templateStatus + " " + this.spaceInfo.spaceCode);
            this.callback.onTemplateStatus(this.activity, this.spaceInfo, this.adView, templateStatus);
        }
    }
}
