/*
 * When the dialog is confirmed, shows a progress dialog and sends the share model passed in by the
 * dialog, with the typed word, to the session chosen at construction.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

/**
 * 监听ShareDialog中点击session的回调处理
 * */
final class ShareEntryModelListener implements ShareDialog.OnShareButtonClickListener {
    final ShareEntryActivity activity;
    final RecentSession session;
    ShareEntryModelListener(ShareEntryActivity shareEntryActivity,
                            RecentSession vsession) {
        this.activity = shareEntryActivity;
        this.session = vsession;
    }
    @Override
    public final void onClick(ShareModel shareModel, String word, int posButton) {
        // The progress dialog is shown before sendShare. The success tasks in this package call
        // dismissProgressDialog before they finish the activity.
        if (posButton != -2) {
            this.activity.showProgressDialog(null);
            this.activity.sendShare(this.session, shareModel, word);
        }
    }
}
