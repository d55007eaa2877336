/*
 * Reacts to user actions on a notify view. A tap opens the action URL, broadcasts the click with
 * the object's extra business info, and reports AdClick. A close click submits AdClose, then
 * queues a NotifyViewRemover on the executor's ordered queue to take the view away. Auto-hide does
 * nothing.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.app.Activity;

import com.alipay.android.phone.businesscommon.advertisement.executor.AdExecutor;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.ui.APAnnouncementView.UserBehaviorCallBack;
import com.alipay.android.phone.businesscommon.advertisement.ui.APNotifyView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

final class NotifyBehaviorCallback implements UserBehaviorCallBack {
    final SpaceObjectInfo spaceObjectInfo;
    final APNotifyView view;
    final Activity activity;
    final SpaceInfo spaceinfo;

    NotifyBehaviorCallback(SpaceObjectInfo spaceObjectInfo, Activity activity, SpaceInfo spaceInfo, APNotifyView notifyView) {
        this.spaceObjectInfo = spaceObjectInfo;
        this.activity = activity;
        this.spaceinfo = spaceInfo;
        this.view = notifyView;
    }

    public final void onJump() {
        AdUtils.openActionUrl(this.spaceObjectInfo.actionUrl);
        AdUtils.sendClickBroadcast(this.activity, this.spaceinfo.spaceCode, this.spaceObjectInfo.objectId, this.spaceObjectInfo.bizExtInfo);
        AdBehaviorTracker.getInstance().reportBehavior("AdClick", this.spaceinfo.spaceCode, this.spaceObjectInfo.objectId);
    }

    public final void onCloseButtonClick() {
        // This goes through submitBehavior with null for the two extra arguments, rather than
        // reportBehavior as the tap path does.
        AdBehaviorTracker.getInstance().submitBehavior("AdClose", null, this.spaceinfo.spaceCode, this.spaceObjectInfo.objectId, null);
        // The remover receives this callback, through which it can reach the activity, space info
        // and view fields.
        AdExecutor.getInstance().submitOrdered(new NotifyViewRemover(this));
    }

    public final void onAutoHide() {
    }
}
