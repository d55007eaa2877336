/*
 * Handles the positive button of an ad notice dialog. When a target URL is present it opens it,
 * then it dismisses the dialog and reports one behaviour event for the space code and object id.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class AdPositiveClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final AUNoticeDialog dialog;
    final SpaceObjectInfo spaceObjectInfo;
    final SpaceInfo spaceInfo;
    final String targetUrl;

    AdPositiveClickListener(SpaceObjectInfo spaceObjectInfo, String targetUrl, AUNoticeDialog dialog, SpaceInfo spaceInfo) {
        this.spaceObjectInfo = spaceObjectInfo;
        this.targetUrl = targetUrl;
        this.dialog = dialog;
        this.spaceInfo = spaceInfo;
    }

    public final void onClick() {
        AdLog.logDebug("showDialog:dialog click " + this.spaceObjectInfo.objectId);
        // A null or empty target URL opens nothing, so the button then acts as a plain close.
        if (!TextUtils.isEmpty(this.targetUrl)) {
            AdvertisementUtils.openAction(this.targetUrl);
        }
        this.dialog.dismiss();
        // The event name follows the same URL test: "AdClick" when a URL was opened, "AdClose"
        // otherwise; for example, a targetUrl of "" reports AdClose.
        AdReporter.getInstance().reportBehaviorWithoutInfo(TextUtils.isEmpty(this.targetUrl) ? "AdClose" : "AdClick", this.spaceInfo.spaceCode, this.spaceObjectInfo.objectId);
    }
}
