/*
 * Dialog click listener that finishes the remark-name activity for any button; the dialog and
 * button index are ignored.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class SetRemarkNameFinishClickListener implements OnClickListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameFinishClickListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.finish();
    }
}
