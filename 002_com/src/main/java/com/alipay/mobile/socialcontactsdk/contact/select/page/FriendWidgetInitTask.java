/*
 * Runnable that calls complete on the activity's session with the activity, as
 * CombinedWidgetInitTask does.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class FriendWidgetInitTask implements Runnable {
	
	private final FriendSelectActivity activity;

	FriendWidgetInitTask(FriendSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.session.complete(this.activity);
	}

}
