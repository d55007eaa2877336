/*
 * Handles user actions on a text announcement view for one ad object and space code. A jump opens
 * the object's action URL and reports "AdClick". A close-button tap reports "AdClose". Auto-hide
 * is only logged and reports nothing. Each report goes through the shared AdReporter instance with
 * the object's id.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView.UserBehaviorCallBack;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;

final class AnnouncementBehaviorCallBack implements UserBehaviorCallBack{
    final SpaceObjectInfo spaceObjectInfo;
    final String spaceCode;

    AnnouncementBehaviorCallBack(SpaceObjectInfo spaceObjectInfo, String spaceCode) {
        this.spaceObjectInfo = spaceObjectInfo;
        this.spaceCode = spaceCode;
    }

    @Override
    public void onAutoHide() {
        AdLog.logDebug("textView onAutoHide!");
    }

    @Override
    public void onJump() {
        AdLog.logDebug("textView onJump!");
        // An empty or null action URL skips navigation, but the click is still reported below.
        if (!StringUtils.isEmpty(spaceObjectInfo.actionUrl)) {
            AdvertisementUtils.openAction(spaceObjectInfo.actionUrl);
        }
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClick", spaceCode, spaceObjectInfo.objectId);
    }

    @Override
    public void onCloseButtonClick() {
        AdLog.logDebug("textView onCloseButtonClick!");
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", spaceCode, spaceObjectInfo.objectId);
    }
}
