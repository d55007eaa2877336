/*
 * Location callback that only logs: a failure message with its error code, or a success message.
 * It keeps the manager it was built with, but neither callback reads the manager or the received
 * location.
 */
package com.alipay.mobile.socialcardsdk.biz.manager;

import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.mobile.personalbase.log.SocialLogger;

final class LocationUpdateListener implements OnLBSLocationListener {
    final HomeCardDataManager manager;

    LocationUpdateListener(HomeCardDataManager homeCardDataManager) {
        this.manager = homeCardDataManager;
    }

    @Override // com.alipay.mobile.framework.service.OnLBSLocationListener
    public final void onLocationFailed(int errorCode) {
        SocialLogger.info("casd", " \u5b9a\u4f4d\u5931\u8d25" + errorCode);
    }

    @Override // com.alipay.mobile.framework.service.OnLBSLocationListener
    public final void onLocationUpdate(LBSLocation location) {
        SocialLogger.info("casd", " \u5b9a\u4f4d\u6210\u529f ");
    }
}
