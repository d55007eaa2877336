/*
 * Handles user actions on an announcement view for one space object. Auto-hide is only logged,
 * closing reports an "AdClose" behavior, and a jump opens the object's action URL when there is
 * one and then reports "AdClick". Both reports carry the space code and the object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView$UserBehaviorCallBack;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 行为回调
 */
final class AnnouncementBehaviorCallBack implements APAnnouncementView$UserBehaviorCallBack {

    final SpaceObjectInfo spaceObject;
    final String spaceCode;


    AnnouncementBehaviorCallBack(SpaceObjectInfo spaceObject, String spaceCode){
        this.spaceObject = spaceObject;
        this.spaceCode = spaceCode;
    }


    @Override
    public final void onAutoHide() {
        AdLogger.info("textView onAutoHide!");
    }

    @Override
    public final void onCloseButtonClick() {
        AdLogger.info("textView onCloseButtonClick!");
        // spaceObject must not be null, because its objectId is read for the report.
        AdBehaviorTracker.getInstance().reportBehavior("AdClose", spaceCode, spaceObject.objectId);

    }

    @Override
    public final void onJump() {
        AdLogger.info("textView onJump!");
        // A null or empty actionUrl skips navigation, but the click is still reported below.
        if (!StringUtils.isEmpty(spaceObject.actionUrl)) {
            AdUtils.openActionUrl(spaceObject.actionUrl);
        }
        AdBehaviorTracker.getInstance().reportBehavior("AdClick", spaceCode, spaceObject.objectId);

    }
}
