/*
 * Runnable that only calls confirmSelection on the activity, letting confirmation run as a posted
 * task.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class RecentTabsRefreshTask implements Runnable {
	
	private final RecentSelectActivity activity;

	RecentTabsRefreshTask(RecentSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.confirmSelection();
	}

}
