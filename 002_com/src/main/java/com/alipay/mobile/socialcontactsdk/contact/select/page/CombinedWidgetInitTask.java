/*
 * Runnable that calls complete on the activity's session, passing the activity itself.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

final class CombinedWidgetInitTask implements Runnable {
	
	private final CombinedSelectActivity activity;

	CombinedWidgetInitTask(CombinedSelectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		this.activity.session.complete(this.activity);
	}

}
