/*
 * Reacts to the readiness of the UC web container. When the container is ready, it builds the ad
 * content view from the captured activity, space and params and passes it to
 * AdHelper.showPitAdView. When it is not ready, it only logs a warning.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5UcReadyCallBack;

import java.util.Map;

final class UcReadyCallback2 implements H5UcReadyCallBack {
    final SpaceInfo spaceInfo;
    final Activity activity;
    final APAdvertisementView adView;
    final Map params;

    UcReadyCallback2(SpaceInfo spaceInfo, Activity activity, APAdvertisementView adView, Map params) {
        this.spaceInfo = spaceInfo;
        this.activity = activity;
        this.adView = adView;
        this.params = params;
    }

    public final void usIsReady(boolean ucIsReady) {
            if (ucIsReady) {
                AdLog.logDebug("ucIsReady " + this.spaceInfo.spaceCode);
                View adView = AdHelper.createAdView(this.activity, this.spaceInfo, null, this.adView, this.params);
                AdHelper.showPitAdView(this.activity, this.adView, this.spaceInfo, adView);
                return;
            }
            // Unlike the FAIL path in AdShowCallback, this path returns no show result to the ad
            // view; it only logs.
            AdLog.logWarn("ucIsReady=false,uc容器加载失败 " + this.spaceInfo.spaceCode);
    }
}
