/*
 * Waits for the UC web container, then builds the ad view for the space with the advertisement
 * view as host and shows it through AdHelper.showPitAdView. This path passes no loader.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.h5container.api.H5UcReadyCallBack;

final class UcReadyShowCallback implements H5UcReadyCallBack {
    final Activity ac;
    final SpaceInfo spaceInfo;
    final APAdvertisementView view;

    UcReadyShowCallback(SpaceInfo spaceInfo, Activity activity, APAdvertisementView view) {
        this.spaceInfo = spaceInfo;
        this.ac = activity;
        this.view = view;
    }

    public final void usIsReady(boolean isReady) {
        if (isReady) {
            AdLogger.info("ucIsReady " + this.spaceInfo.spaceCode);
            AdHelper.showPitAdView(this.ac, this.view, this.spaceInfo, AdHelper.createAdView(this.ac, this.spaceInfo, null, this.view, null));
            return;
        }
        // A false readiness logs an error and stops, so the advertisement view gets no content and
        // this callback returns no show result.
        AdLogger.error("ucIsReady=false,uc容器加载失败 " + this.spaceInfo.spaceCode);
    }
}
