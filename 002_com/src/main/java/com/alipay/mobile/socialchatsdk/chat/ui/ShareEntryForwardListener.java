/*
 * When the dialog is confirmed, forwards the messages carried in the launch intent to the chosen
 * session, reports success to the optional result callback and closes the activity.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.sender.MessageFactory;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.ArrayList;

/**
 * 监听ShareDialog的按钮点击事件，转发消息
 * */
final class ShareEntryForwardListener implements ShareDialog.OnShareButtonClickListener {
	final ShareEntryActivity activity;
	final RecentSession session;

	ShareEntryForwardListener(ShareEntryActivity shareEntryActivity, RecentSession vsession) {
	    this.activity = shareEntryActivity;
	    this.session = vsession;
	}

	@Override
	public final void onClick(ShareModel shareModel, String word, int posButton) {
	    // A -2 click is ignored, so nothing is forwarded and the activity stays open.
	    if (posButton != -2) {
	        // The intent extra "forwardMessages" is read as a serialized ArrayList and passed to
	        // MessageFactory as it is.
	        ArrayList forwardMessages = (ArrayList) this.activity.getIntent().getSerializableExtra("forwardMessages");
	        // The session's item type, as text, and its item id tell the factory which chat
	        // receives the forwarded messages.
	        MessageFactory.forwardMessageContent(forwardMessages, session.itemType+"", session.itemId);
	        
	        if (activity.shareResultCallback != null) {
	            activity.shareResultCallback.onShareSucceed(session.itemType+"", session.itemId);
	        }
	        activity.finish();
	    }
	}
}
