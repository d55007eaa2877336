package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

/**
 * Dialog button handler with an empty body, so a click adds nothing to the dialog's own behaviour.
 */
final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	final SettingActivity activity;

	NoOpDialogClickListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
