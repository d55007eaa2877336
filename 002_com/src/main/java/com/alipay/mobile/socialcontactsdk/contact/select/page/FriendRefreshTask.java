/*
 * Runnable that chooses whether to force or merely try a friend list refresh through the
 * activity's contact service.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class FriendRefreshTask implements Runnable {
	
	private final FriendSelectActivity activity;
	
	FriendRefreshTask(FriendSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Forces only when the adapter has zero rows, selectWithMe is set and the list reports
		// loaded; otherwise it tries.
		boolean forceRefresh = this.activity.cursorAdapter.getCount() == 0
				&& this.activity.selectWithMe
				&& this.activity.getContactService().isFriendListLoaded();
		if (forceRefresh) {
			this.activity.getContactService().forceRefreshMyFriends();
		} else {
			this.activity.getContactService().tryToRefreshMyFriends();
		}
	}

}
