/*
 * Handles user actions on a notify view. Closing reports an AdClose and queues CheckMoreNotifyTask
 * so the view can look for further notifications. A jump opens the action URL, broadcasts the
 * click with the object's biz ext info and reports an AdClick. Auto-hide is ignored.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutorService;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView;
import com.alipay.android.phone.businesscommon.advertisement.ui.APNotifyView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class NotifyCallBack implements APAnnouncementView.UserBehaviorCallBack {
    final SpaceObjectInfo objectInfo;
    final Activity activity;
    final SpaceInfo spaceInfo;
    final APNotifyView notifyView;

    NotifyCallBack(SpaceObjectInfo spaceObjectInfo, Activity activity, SpaceInfo spaceInfo, APNotifyView notifyView) {
        this.objectInfo = spaceObjectInfo;
        this.activity = activity;
        this.spaceInfo = spaceInfo;
        this.notifyView = notifyView;
    }

    /**
     * Auto-hide has no effect for notifications: nothing is reported and nothing further is
     * checked.
     */
    public final void onAutoHide() {
    }

    public final void onCloseButtonClick() {
        AdReporter.getInstance().reportBehavior("AdClose", null, this.spaceInfo.spaceCode, this.objectInfo.objectId, false, null);
        // The check is queued after the close has been reported, rather than run inline.
        AdExecutorService.getInstance().submitOrdered(new CheckMoreNotifyTask(this));
    }

    public final void onJump() {
        AdvertisementUtils.openAction(this.objectInfo.actionUrl);
        AdvertisementUtils.sendClickNotifyBroadcast(this.activity, this.spaceInfo.spaceCode, this.objectInfo.objectId, this.objectInfo.bizExtInfo);
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClick", this.spaceInfo.spaceCode, this.objectInfo.objectId);
    }
}
