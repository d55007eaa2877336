/*
 * Handles the negative button of an ad notice dialog. It logs the object id, dismisses the dialog
 * and reports an "AdClose" behaviour for the space code and object id, without opening any action.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class AdNegativeClickListener implements AUNoticeDialog.OnClickNegativeListener {
    final AUNoticeDialog dialog;
    final SpaceObjectInfo spaceObjectInfo;
    final SpaceInfo spaceInfo;

    AdNegativeClickListener(SpaceObjectInfo spaceObjectInfo, AUNoticeDialog dialog, SpaceInfo spaceInfo) {
        this.spaceObjectInfo = spaceObjectInfo;
        this.dialog = dialog;
        this.spaceInfo = spaceInfo;
    }

    public final void onClick() {
        AdLog.logDebug("showDialog:dialog close " + this.spaceObjectInfo.objectId);
        this.dialog.dismiss();
        // The positive listener sends this same "AdClose" event when it has no target URL, so in
        // that case both buttons count as a close.
        AdReporter.getInstance().reportBehaviorWithoutInfo("AdClose", this.spaceInfo.spaceCode, this.spaceObjectInfo.objectId);
    }
}
