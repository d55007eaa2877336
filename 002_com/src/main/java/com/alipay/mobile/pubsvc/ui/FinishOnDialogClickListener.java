/*
 * Dialog button handler that dismisses the dialog and then finishes PPChatActivity, whichever
 * button was pressed.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

/**
 * dialog关闭页面
 * 
 * 
 */
final class FinishOnDialogClickListener implements DialogInterface.OnClickListener {
    final PPChatActivity activity;

    FinishOnDialogClickListener(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
