/*
 * Handles the error dialog's confirm button: it logs the click, dismisses the dialog and calls the
 * activity's handleBack, so the caller receives state 3001 and the micro app finishes.
 */
package com.alipay.mobile.authlogin.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;

class ErrorDialogConfirmListener implements OnClickPositiveListener {
    final AUNoticeDialog dialog;
    final ShowErrorDialogRunnable parent;

    ErrorDialogConfirmListener(ShowErrorDialogRunnable parent, AUNoticeDialog aUNoticeDialog) {
        this.parent = parent;
        this.dialog = aUNoticeDialog;
    }

    public void onClick() {
        LoggerFactory.getTraceLogger().error("AliAuth_AliSilentAuthLoginActivity", "showNoticeDialog confirm event");
        this.dialog.dismiss();
        this.parent.activity.handleBack();
    }
}
