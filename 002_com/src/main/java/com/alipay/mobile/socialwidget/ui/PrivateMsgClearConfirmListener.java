/*
 * Confirm handler for the clear-all-private-messages dialog that the item click listener builds.
 * It deletes all sessions on the page, then logs the empty-message event.
 */
package com.alipay.mobile.socialwidget.ui;

import android.content.DialogInterface;

import com.alipay.mobile.socialwidget.util.LogAgentUtil;

final class PrivateMsgClearConfirmListener implements DialogInterface.OnClickListener {
    final PrivateMsgItemClickListener parent;

    PrivateMsgClearConfirmListener(PrivateMsgItemClickListener privateMsgItemClickListener) {
        this.parent = privateMsgItemClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.parent.page.deleteAllSessions();
        LogAgentUtil.logEmptyMessageView();
    }
}
