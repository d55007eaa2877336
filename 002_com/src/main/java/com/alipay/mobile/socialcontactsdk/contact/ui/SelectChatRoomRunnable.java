/*
 * Runnable that shows the group list on the chat-room selection screen unless that activity is
 * already finishing.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

final class SelectChatRoomRunnable implements Runnable {
	final SelectChatRoomActivity_ activity;

	SelectChatRoomRunnable(SelectChatRoomActivity_ selectChatRoomActivity_) {
		this.activity = selectChatRoomActivity_;
	}

	public final void run() {
		if (!this.activity.isFinishing()) {
			this.activity.showGroupList();
		}
	}
}
