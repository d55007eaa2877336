/*
 * Converts the contact picker's result into a RecentSession and passes it to the share activity's
 * session-selected handling, which is the same path a tapped recent session takes.
 */
package com.alipay.mobile.socialchatsdk.chat.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;

import java.util.List;

/**
 * 选择联系人之后的回调处理
 * */
final class ShareEntryContactCallback implements NextOperationCallback {
	final ShareEntryActivity activity;

	ShareEntryContactCallback(ShareEntryActivity shareEntryActivity) {
	    this.activity = shareEntryActivity;
	}

	@Override
	public final boolean handleNextOperation(int operationCode, Activity activityIgnore, View view, List contactAccountList) {
	    // A null or empty list is ignored. Only the first account is used, even if several were
	    // picked, and the method returns false in every case.
	    if ((contactAccountList != null) && (!contactAccountList.isEmpty())) {
	        ContactAccount account = (ContactAccount)contactAccountList.get(0);
	        RecentSession session = new RecentSession();
	        // The account's user type is mapped to a session item type by
	        // RecentSession.getItemType; its id, name, avatar URL and member count are copied as
	        // they are.
	        session.itemType = RecentSession.getItemType(account.userType);
	        session.itemId = account.userId;
	        session.displayName = account.displayName;
	        session.icon = account.headImageUrl;
	        session.groupCount = account.groupMemberCount;
	        this.activity.handleSessionSelected(session);
	    }
	    return false;
	}
}
