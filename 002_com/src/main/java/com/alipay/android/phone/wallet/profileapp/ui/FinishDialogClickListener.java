/*
 * Dialog button handler that closes the profile activity, whatever dialog or button index triggers
 * it.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    private final ProfileActivity activity;

    FinishDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
