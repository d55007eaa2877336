/*
 * Marks a GeneralPermissionsManager notice dialog as confirmed when its positive button is
 * pressed, so the dialog's confirmed flag records that choice for code that reads it later.
 */
package com.alipay.mobile.webar;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

final class PositiveClickListener implements AUNoticeDialog.OnClickPositiveListener {
    final GeneralPermissionsManager permissionsManager;
    final GeneralPermissionsManager.AUNoticeDialogEx dialogEx;

    PositiveClickListener(GeneralPermissionsManager generalPermissionsManager, GeneralPermissionsManager.AUNoticeDialogEx noticeDialog) {
        this.permissionsManager = generalPermissionsManager;
        this.dialogEx = noticeDialog;
    }

    public final void onClick() {
        this.dialogEx.confirmed = true;
    }
}
