/*
 * Bridges a single-space lookup to display: on success it passes the returned SpaceInfo, the
 * activity and the show mode captured at construction to the service's showSpaceInfoAd.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;

final class ActivitySpaceInfoCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final AdvertisementServiceImpl service;
    final Activity activity;
    final int mode;

    ActivitySpaceInfoCallback(AdvertisementServiceImpl service, Activity activity, int mode) {
        this.service = service;
        this.activity = activity;
        this.mode = mode;
    }

    /**
     * A failed lookup is ignored, so no ad is shown and the caller is not told of the failure.
     */
    public final void onFail() {
    }

    public final void onSuccess(SpaceInfo spaceInfo) {
        this.service.showSpaceInfoAd(this.activity, spaceInfo, this.mode);
    }
}
