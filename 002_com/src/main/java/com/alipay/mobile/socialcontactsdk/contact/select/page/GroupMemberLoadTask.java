package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class GroupMemberLoadTask implements Runnable {
	
	final GroupMemberSelectActivity activity;

	GroupMemberLoadTask(GroupMemberSelectActivity activity) {
		this.activity = activity;
	}

	/**
	 * Builds headers and calls getActiveParent on the current thread, then posts the callback to
	 * the main thread.
	 */
	@Override
	public void run() {
		this.activity.buildHeaders();
		
		this.activity.getActiveParent();
		
		this.activity.postToMainThread(new GroupMemberLoadCallbackTask(this));
	}

}
