/*
 * Receives the result of one ad-space query. For each entry with a non-empty action URL, it logs
 * the URL, stores it on the activity, reports a SHOW event and asks the activity to show the fixed
 * deposit tip. A failed query is only logged, so the activity keeps whatever schemeOverride it
 * already had.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

final class AdInfoQueryCallback implements IAdGetSingleSpaceInfoCallBack {
    final FamilyAccountFundMainActivity activity;

    AdInfoQueryCallback(FamilyAccountFundMainActivity activity) {
        this.activity = activity;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    public void onFail() {
        LoggerFactory.getTraceLogger().debug("fund-main", "failed to query ad info.");
    }
    public void onSuccess(SpaceInfo spaceInfo) {
        LoggerFactory.getTraceLogger().debug("fund-main", "queryAdInfo(): spaceInfo=" + spaceInfo);
        // A null spaceInfo or a null object list ends the call after the log line above; an empty
        // list does the same.
        if ((spaceInfo != null) && (spaceInfo.spaceObjectList != null)) {
            for (SpaceObjectInfo objectInfo : (List<SpaceObjectInfo>) (List) spaceInfo.spaceObjectList) {
                // Entries with an empty actionUrl are skipped entirely, so they get no SHOW
                // feedback and no tip.
                if (!StringUtils.isEmpty(objectInfo.actionUrl)) {
                    LoggerFactory.getTraceLogger().debug("fund-main", "queryAdInfo(): actionUrl=" + objectInfo.actionUrl);
                    // Each qualifying entry overwrites schemeOverride, so the last one wins. With
                    // two such entries, both report SHOW and both reach showFixedDepositTip.
                    activity.schemeOverride = objectInfo.actionUrl;
                    activity.advertisementService.userFeedback("WEALTH_INCOME_DESC", objectInfo.objectId, "SHOW");
                    activity.showFixedDepositTip(objectInfo);
                }
            }
        }
    }
}
