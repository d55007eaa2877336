/*
 * Negative-button handler for the remove-third-account dialog. Its onClick is empty, so choosing
 * cancel starts no action from here.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class DeleteCancelListener2 implements OnClickNegativeListener {
    final ThirdAccountSettingActivity activity;

    DeleteCancelListener2(ThirdAccountSettingActivity thirdAccountSettingActivity) {
        this.activity = thirdAccountSettingActivity;
    }

    public final void onClick() {
    }
}
