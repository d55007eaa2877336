/*
 * Calls refresh on the setting activity when run, and skips it once the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

final class ActivityRefreshRunnable implements Runnable {
	private final FundAutoTransferOutSettingActivity_ activity;

	ActivityRefreshRunnable(FundAutoTransferOutSettingActivity_ activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if (!activity.isFinishing()) {
			activity.refresh();
		}
	}
}
