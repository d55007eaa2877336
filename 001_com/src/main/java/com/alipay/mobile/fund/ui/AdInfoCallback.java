/*
 * Callback for a single ad-space query. It passes a successful SpaceInfo straight to the main fund
 * activity's showAdInfo.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class AdInfoCallback implements AdvertisementService.IAdGetSingleSpaceInfoCallBack {
    final FundMainNewActivity activity;

    AdInfoCallback(FundMainNewActivity fundMainNewActivity) {
        this.activity = fundMainNewActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFail() {
        // A failed query only writes a debug trace line, and nothing on the screen is changed
        // here.
        LoggerFactory.getTraceLogger().debug("fund-main", "failed to query ad info (yuebao_homepage_recommendfund).");
    }

    public final void onSuccess(SpaceInfo spaceInfo) {
        this.activity.showAdInfo(spaceInfo);
    }
}
