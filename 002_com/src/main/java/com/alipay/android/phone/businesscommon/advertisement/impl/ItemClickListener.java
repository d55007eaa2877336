/*
 * Click handler for a list-item ad; it opens the object's action URL and reports an AdClick for
 * it.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class ItemClickListener implements View.OnClickListener {
    final SpaceObjectInfo objectInfo;
    final SpaceInfo spaceInfo;

    ItemClickListener(SpaceObjectInfo spaceObjectInfo, SpaceInfo spaceInfo) {
        this.objectInfo = spaceObjectInfo;
        this.spaceInfo = spaceInfo;
    }

    public final void onClick(View view) {
        AdLog.logDebug("listItem clicked!objectid:" + this.objectInfo.objectId);
        // An empty or null action URL skips only the navigation; the click is still reported
        // below, so items without a target still count as clicked.
        if (!TextUtils.isEmpty(this.objectInfo.actionUrl)) {
            AdvertisementUtils.openAction(this.objectInfo.actionUrl);
        }
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClick", this.spaceInfo.spaceCode, this.objectInfo.objectId);
    }
}
