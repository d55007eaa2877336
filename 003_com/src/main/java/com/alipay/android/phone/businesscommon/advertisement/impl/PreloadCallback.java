/*
 * Receives the result of preloading templates. It hands the status for one space to a
 * TemplateRenderCallback, along with the activity, space info and advertisement view captured at
 * construction.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.app.template.service.HandleBirdResponseCallback;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.birdnest.api.BirdNestEngine.TemplateStatus;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

import java.util.Map;

final class PreloadCallback implements HandleBirdResponseCallback {
    final Activity activity;
    final TemplateRenderCallback callback;
    final AdHost loader;
    final String spaceCode;
    final SpaceInfo spaceInfo;
    final APAdvertisementView view;

    PreloadCallback(SpaceInfo spaceInfo, String spaceCode, TemplateRenderCallback templateCallback, Activity activity, APAdvertisementView view, AdHost loader) {
        this.spaceInfo = spaceInfo;
        this.spaceCode = spaceCode;
        this.callback = templateCallback;
        this.activity = activity;
        this.view = view;
        this.loader = loader;
    }

    public final void callback(Map templateStatusMap) {
        // A null map returns early, so the render callback is never called for this preload.
        if (templateStatusMap == null) {
            AdLogger.warn("templateStatusMap==null" + this.spaceInfo.spaceCode);
            return;
        }
        // The map is keyed by the spaceCode field. A missing entry yields a null status, which is
        // still passed on; TemplateStatusCallback and BannerTemplateCallback both treat null like
        // FAIL.
        TemplateStatus retStatus = (TemplateStatus) templateStatusMap.get(this.spaceCode);
        AdLogger.info("preload birdnest result:" + retStatus + " " + this.spaceInfo.spaceCode);
        this.callback.onTemplateStatus(this.activity, this.spaceInfo, this.view, retStatus);
    }
}
