/*
 * Handles a tap on a rotating banner item by opening the action URL of the matching space object
 * and reporting an AdClick for it.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.basic.banner.BannerView;

final class BannerClickListener implements BannerView.BannerItemClickListener {
    final SpaceInfo spaceInfo;

    BannerClickListener(SpaceInfo spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    public final void onBannerAdClick(View view, int position) {
        // Positions outside the space's object list, and null entries in it, are ignored, so an
        // out-of-range index opens and reports nothing; for example, position 3 with a two-item
        // list is skipped.
        if (position >= 0 && position < this.spaceInfo.spaceObjectList.size()) {
            SpaceObjectInfo objectInfo = this.spaceInfo.spaceObjectList.get(position);
            if (objectInfo != null) {
                AdvertisementUtils.openAction(objectInfo.actionUrl);
                AdReporter.getInstance().reportBehaviorWithoutInfo("AdClick", this.spaceInfo.spaceCode, objectInfo.objectId);
                AdLog.logDebug("Rotation clicked:" + objectInfo);
            }
        }
    }
}
