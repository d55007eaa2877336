/*
 * Positive-button handler for an APNoticePopDialog that finishes PPChatActivity and does nothing
 * to the dialog itself.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class FinishOnPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final PPChatActivity activity;

    FinishOnPositiveListener(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void onClick() {
        this.activity.finish();
    }
}
