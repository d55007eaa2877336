/*
 * When the dialog is confirmed, reports the chosen session's type and id to the optional result
 * callback and closes the activity; nothing is sent.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import com.alipay.mobile.personalbase.model.ShareModel;
import com.alipay.mobile.socialchatsdk.chat.widget.ShareDialog;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

/**
 * 监听分享完成button点击事件
 * */
final class ShareEntryCompleteListener implements ShareDialog.OnShareButtonClickListener {
	final ShareEntryActivity activity;
	final RecentSession session;

	ShareEntryCompleteListener(ShareEntryActivity shareEntryActivity, RecentSession vsession) {
	    this.activity = shareEntryActivity;
	    this.session = vsession;
	}

	@Override
	public final void onClick(ShareModel shareModel, String word, int posButton) {
	    // A -2 click does nothing here, so the activity stays open.
	    if (posButton != -2) {
	        if (activity.shareResultCallback != null) {
	            // itemType is turned into text by appending an empty string; for example, 3
	            // becomes "3".
	            activity.shareResultCallback.onShareSucceed(session.itemType+"", session.itemId);
	        }
	        activity.finish();
	    }
	}
}
