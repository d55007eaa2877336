/*
 * Background executor task that loads the local groups for the chat-room selection screen with
 * zero delay. Any throwable is reported through the default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

/**
 * Task to read local groups
 */
final class SelectChatRoomTask extends BackgroundExecutor.Task{
	final SelectChatRoomActivity_ activity;
	
	SelectChatRoomTask(SelectChatRoomActivity_ ctx,
			String id, String tag) {
		super(id, 0, tag);
		this.activity = ctx;
	}

	@Override
	public void execute() {
		try {
			activity.loadGroups();
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), e);
		}

	}
}
