/*
 * Confirm handler for the clear-messages dialog. It puts up a progress dialog before calling
 * clearMessages and ignores which button was clicked.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.content.DialogInterface;

final class CcMsgListDialogListener implements DialogInterface.OnClickListener {
    final CcMsgListActivity activity;

    CcMsgListDialogListener(CcMsgListActivity ccMsgListActivity) {
        this.activity = ccMsgListActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.showProgressDialog(null);
        this.activity.clearMessages();
    }
}
