/*
 * When the dialog is confirmed for one session, either sends the share at once or returns the
 * selection to the caller, depending on the launch intent.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.os.Bundle;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

/**
 * 监听ShareModel的一个RecentSession回调处理
 * */
final class ShareEntryModelPersonListener implements ShareDialog.OnShareButtonClickListener {
    final ShareEntryActivity activity;
    final RecentSession session;
    final ShareModel model;
    ShareEntryModelPersonListener(ShareEntryActivity shareEntryActivity, RecentSession vsession, ShareModel vmodel) {
    this.activity = shareEntryActivity;
    this.session = vsession;
    this.model = vmodel;
}

@Override
public final void onClick(ShareModel shareModel, String word, int posButton) {
    if (posButton != -2) {
        // The "directShare" extra, false by default, chooses the path. In direct mode the model
        // held since construction is sent, not the shareModel argument, and a progress dialog is
        // shown.
        if (this.activity.getIntent().getBooleanExtra("directShare", false)) {
            this.activity.showProgressDialog(null);
            this.activity.sendShare(this.session, model, word);
        } else {
            if (this.activity.shareSelectCallback != null) {
                // Otherwise the typed word is put in a Bundle under "extra_word" and passed with
                // the session's type and id. The activity finishes whether or not a select
                // callback is set.
                Bundle bundle = new Bundle();
                bundle.putString("extra_word", word);
                this.activity.shareSelectCallback.onPersonSelected(session.itemType+"", this.session.itemId, bundle);
            }
            this.activity.finish();
        }
    }
}
}
