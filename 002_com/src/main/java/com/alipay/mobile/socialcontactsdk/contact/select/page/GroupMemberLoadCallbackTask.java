/*
 * Posted by GroupMemberLoadTask to the main thread after loading; reads groupCursor when run and
 * passes it to showMembers.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class GroupMemberLoadCallbackTask implements Runnable {
	
	private final GroupMemberLoadTask task;

	GroupMemberLoadCallbackTask(GroupMemberLoadTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		GroupMemberSelectActivity.showMembers(this.task.activity, this.task.activity.groupCursor);
	}

}
