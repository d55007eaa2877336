/*
 * Runnable that asks the activity's contact service to try refreshing the friend list, unlike
 * FriendRefreshTask, which can force it.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class CombinedRefreshFriendsTask implements Runnable {
	
	private final CombinedSelectActivity activity;

	CombinedRefreshFriendsTask(CombinedSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.getContactService().tryToRefreshMyFriends();
	}

}
