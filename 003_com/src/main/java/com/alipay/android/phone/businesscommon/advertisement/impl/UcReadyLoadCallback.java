/*
 * Waits for the UC web container to become ready. It then builds the ad view for the space with
 * the stored loader and passes it to AdHelper.checkAndDisplayDynamicAdView.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5UcReadyCallBack;

final class UcReadyLoadCallback implements H5UcReadyCallBack {
    final Activity ac;
    final AdHost loader;
    final SpaceInfo spaceInfo;

    UcReadyLoadCallback(SpaceInfo spaceInfo, Activity activity, AdHost loader) {
        this.spaceInfo = spaceInfo;
        this.ac = activity;
        this.loader = loader;
    }

    public final void usIsReady(boolean isReady) {
        if (isReady) {
            AdLogger.info("ucIsReady " + this.spaceInfo.spaceCode);
            AdHelper.checkAndDisplayDynamicAdView(this.ac, this.spaceInfo, this.loader, AdHelper.createAdView(this.ac, this.spaceInfo, this.loader, null, null));
            return;
        }
        // When the container is not ready, only an error is logged; no view is built and nothing
        // is shown.
        AdLogger.error("ucIsReady=false,uc容器加载失败 " + this.spaceInfo.spaceCode);
    }
}
