/*
 * Click handler that puts the settings activity into the forgot-password flow and logs an
 * unlock-mode change. The logged mode and track id stay "0" and null unless the user has a stored
 * gesture password.
 */
package com.alipay.mobile.security.gesture.ui;

import android.text.TextUtils;
import android.view.View;

final class ForgetPasswordClickListener implements View.OnClickListener {
	final GesturePasswordSetActivity activity;

	ForgetPasswordClickListener(final GesturePasswordSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		this.activity.bizType = GesturePasswordSetActivity.BizType.FORGETPASSWORD;
		String modelString = "0";
		String trackIdString = null;

		if (this.activity.userInfo != null && !TextUtils.isEmpty(this.activity.userInfo.getGesturePwd())) {
			trackIdString = this.activity.userInfo.getGestureAppearMode();
			modelString = this.activity.gestureService.getCTUEventGestureType();
		}

		this.activity.logUnlockModeChange(modelString, trackIdString);
	}
}
