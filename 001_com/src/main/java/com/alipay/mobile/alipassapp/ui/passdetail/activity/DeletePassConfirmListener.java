/*
 * Runs when the user confirms the delete dialog, starting the activity's pass deletion.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity;

import com.alipay.mobile.alipassapp.ui.common.StatusResources;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class DeletePassConfirmListener implements OnClickPositiveListener {
    final TelviLixActivity activity;

    DeletePassConfirmListener(TelviLixActivity telviLixActivity) {
        this.activity = telviLixActivity;
    }

    public final void onClick() {
        // The second argument tells deletePass whether the pass's current status counts as usable,
        // so mAlipassInfo must be loaded before the dialog is confirmed.
        this.activity.deletePass(this.activity.mPassId, StatusResources.isUsableStatus(this.activity.mAlipassInfo.getPassBaseInfo().getStatus()));
    }
}
