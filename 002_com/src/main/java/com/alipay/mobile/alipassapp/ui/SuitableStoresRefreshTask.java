/*
 * UI-thread runnable that passes its extra object to the activity's refreshData, but only while
 * the activity is not finishing.
 */
package com.alipay.mobile.alipassapp.ui;

final class SuitableStoresRefreshTask implements Runnable {
	final Object extra;

	final SuitableStoresActivity_ activity;

	SuitableStoresRefreshTask(SuitableStoresActivity_ suitableStoresActivity_, Object obj) {
		this.activity = suitableStoresActivity_;
		this.extra = obj;
	}

	public final void run() {
		if (!activity.isFinishing()) {
			activity.refreshData(extra);
		}
	}
}
