/*
 * Dialog confirm handler that first shows a progress dialog and then deletes the friend; the
 * dialog and button index are ignored.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;

final class ProgressDialogClickListener implements DialogInterface.OnClickListener {
    private final ProfileActivity activity;

    ProgressDialogClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.showProgressDialog(null);
        activity.deleteFriend();
    }
}
