/*
 * Runnable that finishes the activity when run, so closing it can be posted as a task.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class GroupMemberExitTask implements Runnable {
	
	private final GroupMemberSelectActivity activity;

	GroupMemberExitTask(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.finish();
	}

}
