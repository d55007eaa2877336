/*
 * Positive-button handler for the exit confirmation. It removes the current user's local follow
 * record for this public account, then closes the setting screen. The record is removed before
 * finish is called.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.message.PublicAccountManager;

final class ExitConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
	final SettingActivity activity;

	ExitConfirmListener(SettingActivity settingActivity) {
		activity = settingActivity;
	}

	public final void onClick() {
		PublicAccountManager.forPublicId(activity.publicId).removeLocalFollow(PpChatUtils.getCurrentUserId(), activity.publicId);
		activity.finish();
	}
}
