/*
 * Receives the single ad-space result used to style the title bar badge. It reads the "type" extra
 * of the first space object into the activity's badgeStyle. It applies that style to the title bar
 * only when a button text is also present, then reports the show to the O2O mask service. Failure
 * is only logged.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.o2o.o2ocommon.services.O2OAdvertMaskService;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;

final class MaskAdSpaceInfoCallback implements IAdGetSingleSpaceInfoCallBack {
    final LorrezoPaySuccessActivity activity;

    MaskAdSpaceInfoCallback(LorrezoPaySuccessActivity lorrezoPaySuccessActivity) {
        this.activity = lorrezoPaySuccessActivity;
    }

    public final void onFail() {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "O2OAdvertMaskService.onFail()");
    }

    public final void onSuccess(SpaceInfo spaceInfo) {
        LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "O2OAdvertMaskService.onSuccess: spaceInfo=" + spaceInfo);
        // Only the first object is used. A null spaceInfo, a null list or an empty list leaves
        // badgeStyle untouched.
        if (spaceInfo != null && spaceInfo.spaceObjectList != null && spaceInfo.spaceObjectList.size() > 0) {
            SpaceObjectInfo spaceObjectInfo = spaceInfo.spaceObjectList.get(0);
            if (!(spaceObjectInfo == null || spaceObjectInfo.bizExtInfo == null)) {
                // badgeStyle is overwritten even when "type" is absent, so it can become null, and
                // then the style step below is skipped.
                this.activity.badgeStyle = spaceObjectInfo.bizExtInfo.get("type");
                if (!(this.activity.badgeStyle == null || TextUtils.isEmpty(this.activity.adButtonText))) {
                    this.activity.paySuccTitleBar.setBadgeViewStyle(this.activity.badgeStyle);
                }
                O2OAdvertMaskService maskService = (O2OAdvertMaskService) ServiceUtil2.getExtService(O2OAdvertMaskService.class);
                if (maskService != null) {
                    // The show is reported whenever bizExtInfo exists, whether or not the badge
                    // style was applied, and only if the mask service resolves.
                    maskService.feedbackShow("LORREZO_PAYSUCCESS_TOPLEFT_PIC", spaceObjectInfo.objectId);
                }
            }
        }
    }
}
