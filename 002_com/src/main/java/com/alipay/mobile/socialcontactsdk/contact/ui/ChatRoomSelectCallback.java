/*
 * Next-operation callback for the chat-room selection screen that returns the selected group
 * members to SelectChatRoomActivity.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;

import java.util.List;

final class ChatRoomSelectCallback implements NextOperationCallback {
	
	final SelectChatRoomActivity activity;

	ChatRoomSelectCallback(SelectChatRoomActivity selectChatRoomActivity) {
        this.activity = selectChatRoomActivity;
    }

	public final boolean handleNextOperation(int operateType, Activity fromActivity,
			View v, List select) {

		// Type 2, a null selection or an empty selection returns true and does nothing. Any other
		// type with at least one item hands the list back and returns false.
		if (operateType != 2 && select != null && !select.isEmpty()) {
			SelectChatRoomActivity.returnGroupMembers(activity, select);
			return false;
		} else {
			return true;
		}
	}
}
