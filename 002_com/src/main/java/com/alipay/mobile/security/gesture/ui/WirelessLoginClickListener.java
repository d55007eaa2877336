/*
 * Opens a password dialog for the current user without the retry flag: showSixPwdDialog for
 * wireless users and showLoginPwdDialog for everyone else.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

final class WirelessLoginClickListener implements View.OnClickListener {
    final GestureVerifyActivity activity;

    WirelessLoginClickListener(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        // With no user info, no dialog is shown.
        if (this.activity.userInfo != null) {
            if (this.activity.userInfo.isWirelessUser()) {
                this.activity.showSixPwdDialog(false, this.activity.logonId);
            } else {
                this.activity.showLoginPwdDialog(false, this.activity.logonId);
            }
        }
    }
}
