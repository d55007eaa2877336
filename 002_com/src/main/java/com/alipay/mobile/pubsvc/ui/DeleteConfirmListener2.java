/*
 * Positive-button handler of the remove confirmation. It starts the third-account removal on the
 * activity.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class DeleteConfirmListener2 implements OnClickPositiveListener {
    final ThirdAccountSettingActivity activity;

    DeleteConfirmListener2(ThirdAccountSettingActivity thirdAccountSettingActivity) {
        this.activity = thirdAccountSettingActivity;
    }

    public final void onClick() {
        // The loading dialog is shown before removeThirdAccount is called, so it is already
        // visible while the removal runs.
        this.activity.showProgressDialog(this.activity.getString(StringIds.loading_dot));
        this.activity.removeThirdAccount();
    }
}
