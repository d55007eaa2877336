/*
 * Waits for the web container to say whether it is ready before building an ad. When ready is
 * true, it creates the view with AdHelper.createAdView and passes it to
 * checkAndDisplayDynamicAdView, the same steps ShowAdOnUiTask takes. When false, it only logs a
 * warning with the space code, and no view is built.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5UcReadyCallBack;

import java.util.Map;

final class UcReadyCallback implements H5UcReadyCallBack {
    final Activity activity;
    final AdHost host;
    final SpaceInfo info;

    final Map extras;

    UcReadyCallback(SpaceInfo spaceInfo, Activity activity2, AdHost adHost, Map map) {
        this.info = spaceInfo;
        this.activity = activity2;
        this.host = adHost;
        this.extras = map;
    }

    public final void usIsReady(boolean isReady) {
        if (isReady) {
            AdLog.logDebug("ucIsReady " + this.info.spaceCode);
            View createAdView = AdHelper.createAdView(this.activity, this.info, this.host, null, this.extras);
            AdHelper.checkAndDisplayDynamicAdView(this.activity, this.info, this.host, createAdView);
            // Returning here keeps the failure warning below from being logged when the container
            // is ready.
            return;
        }
        AdLog.logWarn("ucIsReady=false,uc容器加载失败 " + this.info.spaceCode);
    }
}
