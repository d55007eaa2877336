package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class GroupMemberLoadTask implements Runnable {
	
	final GroupMemberSelectActivity activity;

	GroupMemberLoadTask(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

	/**
	 * Rereads the group members and builds the member cursor on the current thread, then posts the
	 * callback to the main thread.
	 */
	@Override
	public void run() {
		this.activity.reloadGroupMembers();
		
		this.activity.loadMembers();
		
		this.activity.postToMainThread(new GroupMemberLoadCallbackTask(this));
	}

}
