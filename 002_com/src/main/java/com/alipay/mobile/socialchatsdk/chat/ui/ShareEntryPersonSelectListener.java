/*
 * When the dialog's share button is confirmed, either sends the share directly or returns the
 * chosen contact to the caller, depending on the launch intent.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

/**
 * 监听ShareDialog中联系人分享按钮的点击回调
 * */
final class ShareEntryPersonSelectListener implements ShareDialog.OnShareButtonClickListener {
    final ShareEntryActivity activity;
    final RecentSession session;
    ShareEntryPersonSelectListener(ShareEntryActivity shareEntryActivity, RecentSession vsession) {
    this.activity = shareEntryActivity;
    this.session = vsession;
}

@Override
public final void onClick(ShareModel shareModel, String word, int posButton) {
    if (posButton != -2) {
        // With "directShare" true, the model passed by the dialog is sent to the session, and a
        // progress dialog is shown while the send runs.
        if (this.activity.getIntent().getBooleanExtra("directShare", false)) {
            this.activity.showProgressDialog(null);
            this.activity.sendShare(this.session, shareModel, word);
        } else {
            // Without direct sharing, the word goes back under "extra_word" with the session's
            // type and id. finish runs even when no select callback is set.
            if (this.activity.shareSelectCallback != null) {
                Bundle bundle = new Bundle();
                bundle.putString("extra_word", word);
                this.activity.shareSelectCallback.onPersonSelected(session.itemType+"", this.session.itemId, bundle);
            }
            this.activity.finish();
        }
    }
}
}
