/*
 * Hides the progress indicator on the handler thread, then runs a RefreshDiscussionViewTask
 * inline, so the refresh happens in the same step rather than being posted again.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;

final class ShowDiscussionProfileTask implements Runnable {

	final DiscussionAccount account;
	final LoadDiscussionProfileTask loadTask;

	ShowDiscussionProfileTask(LoadDiscussionProfileTask loadTask,
			DiscussionAccount rstAccount) {
		this.loadTask = loadTask;
		this.account = rstAccount;
	}

	@Override
	public void run() {
		loadTask.discussionView.hideProgress();
		(new RefreshDiscussionViewTask(loadTask, account)).run();

	}

}
