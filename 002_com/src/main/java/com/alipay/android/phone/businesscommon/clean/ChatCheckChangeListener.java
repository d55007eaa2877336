/*
 * Check-change handler bound to one chat row that passes the row's new checked state on and then
 * stores it on the chat entry.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.widget.CompoundButton;

import com.alipay.android.phone.businesscommon.clean.info.ChatInfo;

final class ChatCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
	final ChatInfo info;
	final ChatListAdapter adapter;

	ChatCheckChangeListener(ChatListAdapter chatListAdapter, ChatInfo chatInfo) {
		adapter = chatListAdapter;
		info = chatInfo;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (adapter.selectedListener != null) {
			// This runs before info.selected is updated, so the listener still sees the entry's
			// old flag. Its boolean result is ignored, and with no listener set only the flag
			// changes.
			adapter.selectedListener.onSelectedChanged(info, isChecked);
		}
		info.selected = isChecked;
	}
}
