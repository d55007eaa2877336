/*
 * Dialog click listener that calls the activity's saveChanges for any button, ignoring which
 * dialog and which button raised the click.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SetRemarkNameDialogClickListener implements OnClickListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameDialogClickListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.saveChanges();
    }
}
