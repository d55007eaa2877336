/*
 * Builds and shows the login-failure notice using text and a confirm label from resources. Because
 * the dialog cannot be cancelled, its confirm button, handled by ErrorDialogConfirmListener, is
 * the only way out. It must run on the UI thread, which showErrorDialog ensures.
 */
package com.alipay.mobile.authlogin.ui;

import com.alipay.mobile.accountauthbiz.R;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;

class ShowErrorDialogRunnable implements Runnable {
    final AliSilentAuthLoginActivity activity;

    ShowErrorDialogRunnable(AliSilentAuthLoginActivity activity) {
        this.activity = activity;
    }

    public void run() {
        AUNoticeDialog dialog = new AUNoticeDialog(this.activity, "", this.activity.getResources().getString(R.string.silent_auth_login_error), this.activity.getResources().getString(R.string.silent_auth_login_error_confirm), "", false);
        // Blocking the back key and outside touches keeps the result path going through the
        // listener.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveListener(new ErrorDialogConfirmListener(this, dialog));
        dialog.show();
    }
}
