/*
 * Handles a tap on one list item of a space: it logs the object id, opens the action URL when one
 * is set, and reports AdClick.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class SpaceItemClickListener implements OnClickListener {
    final SpaceObjectInfo spaceObj;
    final SpaceInfo spaceInfo;

    SpaceItemClickListener(SpaceObjectInfo spaceObjectInfo, SpaceInfo spaceInfo) {
        this.spaceObj = spaceObjectInfo;
        this.spaceInfo = spaceInfo;
    }

    public final void onClick(View v) {
        AdLogger.info("listItem clicked!objectid:" + this.spaceObj.objectId);
        // A null or empty URL skips opening, but the click is still reported, so tracking does not
        // depend on the item having a target.
        if (!TextUtils.isEmpty(this.spaceObj.actionUrl)) {
            AdUtils.openActionUrl(this.spaceObj.actionUrl);
        }
        AdBehaviorTracker.getInstance().reportBehavior("AdClick", this.spaceInfo.spaceCode, this.spaceObj.objectId);
    }
}
