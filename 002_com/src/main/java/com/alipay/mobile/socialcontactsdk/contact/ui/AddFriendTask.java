/*
 * Background executor task that runs the add-friend activity's batch friend-request send off the
 * calling thread. It is scheduled with zero delay under the given id and tag, and any throwable
 * goes to the default uncaught exception handler.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class AddFriendTask extends BackgroundExecutor.Task {
	final AddFriendDialogActivity_ activity;
	final String automationIdOrEmpty;

	AddFriendTask(AddFriendDialogActivity_ ctx, String id, String tag, String automationId) {
		super(id, 0, tag);
		this.activity = ctx;
		this.automationIdOrEmpty = automationId;
	}

	@Override
	public void execute() {
		try {
			AddFriendDialogActivity_.callSuperSendBatchAddFriendRequest(activity, this.automationIdOrEmpty);
		} catch (Throwable e) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
		}
	}
}
