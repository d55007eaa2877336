/*
 * Reacts when the bottom ad view reports whether its ad was shown. When the ad is shown, it makes
 * the bottom views visible through the dispatcher's activity. It then logs an exposure tagged with
 * the first ad object's id. A not-shown report changes nothing.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.view.View;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAdvertisementView.IonShowNotify;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;

import java.util.HashMap;
import java.util.List;

final class LorrezoBottomAdShowNotify implements IonShowNotify {
    final SpaceInfoDispatcher2 parent;
    final SpaceInfo spaceInfo;

    LorrezoBottomAdShowNotify(SpaceInfoDispatcher2 spaceInfoDispatcher2, SpaceInfo spaceInfo) {
        this.parent = spaceInfoDispatcher2;
        this.spaceInfo = spaceInfo;
    }

    public final void onShow(boolean isShow) {
        if (isShow) {
            LoggerFactory.getTraceLogger().debug(LorrezoPaySuccessActivity.TAG, "set bottom ad container visible");
            // Both the ad view and its container must be VISIBLE for the ad to appear.
            this.parent.callback.activity.bottomAdView.setVisibility(View.VISIBLE);
            this.parent.callback.activity.bottomAdContainer.setVisibility(View.VISIBLE);
            // Only the first space object is reported: a list of three ads logs one exposure with
            // the first id under "adid". A null or empty list logs none, though the views have
            // already been made visible.
            List adObjects = this.spaceInfo.spaceObjectList;
            if (adObjects != null && adObjects.size() > 0) {
                HashMap hashMap = new HashMap();
                hashMap.put("adid", ((SpaceObjectInfo) adObjects.get(0)).objectId);
                BehaviorLogUtils.logExposureDetailed("LORREZO", this.parent.callback.activity, "a13.b1963.c4100", null, hashMap);
            }
        }
    }
}
