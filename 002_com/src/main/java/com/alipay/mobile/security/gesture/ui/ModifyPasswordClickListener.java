/*
 * Click handler that logs the behaviour, sets the settings activity's business type to
 * MODIFYPASSWORD, then calls startGestureSetting with false.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

final class ModifyPasswordClickListener implements View.OnClickListener {
	final GesturePasswordSetActivity activity;

	ModifyPasswordClickListener(final GesturePasswordSetActivity activity) {
		this.activity = activity;
	}

	public void onClick(View paramView) {
		this.activity.logGestureBehavor("MM-1031-4", "20000169", "XGSSMM", null);
		this.activity.bizType = GesturePasswordSetActivity.BizType.MODIFYPASSWORD;
		this.activity.startGestureSetting(false);
	}
}
