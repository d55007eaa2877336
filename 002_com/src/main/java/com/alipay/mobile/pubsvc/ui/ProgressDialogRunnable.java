package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

/**
 * Runnable that shows the setting activity's progress dialog with the loading text, so the call
 * can be posted to the UI thread.
 */
final class ProgressDialogRunnable implements Runnable {
	final SettingActivity activity;

	ProgressDialogRunnable(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void run() {
		activity.showProgressDialog(
				this.activity.getString(
						StringIds.loading_dot));
	}
}
