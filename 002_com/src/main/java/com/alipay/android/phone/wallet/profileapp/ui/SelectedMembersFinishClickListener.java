/*
 * Dialog click listener that finishes the selected-members activity whichever button is pressed,
 * since the dialog and button index are ignored.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SelectedMembersFinishClickListener implements OnClickListener {

    final SelectedMembersActivity activity;

    SelectedMembersFinishClickListener(SelectedMembersActivity selectedMembersActivity) {
        this.activity = selectedMembersActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
