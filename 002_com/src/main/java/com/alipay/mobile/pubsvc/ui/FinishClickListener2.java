/*
 * Click handler that closes the setting activity, whichever view was clicked.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class FinishClickListener2 implements View.OnClickListener {
	final SettingActivity activity;

	FinishClickListener2(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
