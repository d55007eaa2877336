/*
 * Runnable doing the same as GroupMemberExitTask: run calls finish on the captured activity.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class GroupMemberFinishTask implements Runnable {
	
	private final GroupMemberSelectActivity activity;

	GroupMemberFinishTask(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.finish();
	}

}
