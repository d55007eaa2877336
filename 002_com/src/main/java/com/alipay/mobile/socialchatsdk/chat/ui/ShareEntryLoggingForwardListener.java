/*
 * When the dialog is confirmed, reads the messages to forward from the launch intent and hands
 * them to the activity together with the chosen session.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.ArrayList;

final class ShareEntryLoggingForwardListener implements ShareDialog.OnShareButtonClickListener {
    final ShareEntryActivity activity;
    final RecentSession session;

    ShareEntryLoggingForwardListener(ShareEntryActivity shareEntryActivity, RecentSession vsession) {
        this.activity = shareEntryActivity;
        this.session = vsession;
    }

    public final void onClick(ShareModel shareModel, String word, int posButton) {
        // A -2 click does nothing, so the activity stays open.
        if (posButton != -2) {
            ArrayList forwardMessages = (ArrayList)this.activity.getIntent().getSerializableExtra("forwardMessages");
            // If the extra is missing or the list is empty, the activity just closes. Otherwise
            // the message count is logged, and the activity forwards the list; closing is then
            // left to forwardMessages.
            if ((forwardMessages == null) || (forwardMessages.isEmpty())) {
                this.activity.finish();
            } else {
                SocialLogger.info("pb", "ShareEntryActivity doInnerForward " + forwardMessages.size());
                this.activity.forwardMessages(forwardMessages, session);
            }
        }
    }
}
