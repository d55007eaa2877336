/*
 * Positive-button handler that shows the loading progress dialog and then calls the activity's
 * reloadData, so the dialog is already up when reloading starts.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class ReloadOnPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final PPChatActivity activity;

    ReloadOnPositiveListener(PPChatActivity pPChatActivity) {
        this.activity = pPChatActivity;
    }

    public final void onClick() {
        this.activity.showProgressDialog(this.activity.getString(StringIds.loading_dot));
        this.activity.reloadData();
    }
}
