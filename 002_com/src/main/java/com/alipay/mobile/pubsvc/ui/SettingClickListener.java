package com.alipay.mobile.pubsvc.ui;

import android.view.View;

/**
 * Click handler that reloads the account settings, then the local follow info, of the setting
 * screen.
 */
final class SettingClickListener implements View.OnClickListener {
	final SettingActivity activity;

	SettingClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void onClick(View view) {
		activity.loadAccountSet();
		activity.loadLocalFollowInfo();
	}
}
