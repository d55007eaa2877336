/*
 * Dialog button handler that only dismisses the dialog, whichever button is pressed, and leaves
 * the activity open.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

final class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {
    final PPChatActivity activity;

    DismissDialogListener2(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
