/*
 * Dialog button handler that, whichever button is pressed, unlocks and sends the user to login
 * through the activity.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class ResetDialogClickListener implements DialogInterface.OnClickListener {
    final GestureVerifyActivity activity;

    ResetDialogClickListener(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        GestureVerifyActivity.unlockAndShowLogin(this.activity);
    }
}
