/*
 * Switch listener that maps the checked state to a business type and a track id. Checked gives
 * SHOWORBIT and "SHOW", and unchecked gives HIDEORBIT and "HIDE". It logs the behaviour and then
 * starts gesture setting with the same state, after bizType has already been assigned.
 */
package com.alipay.mobile.security.gesture.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class GestureSwitchListener implements APAbsTableView.OnSwitchListener {
	final GesturePasswordSetActivity activity;

	GestureSwitchListener(final GesturePasswordSetActivity activity) {
		this.activity = activity;
	}

	public void onSwitchListener(boolean isChecked, View paramView) {
		if (isChecked) {
			this.activity.bizType = GesturePasswordSetActivity.BizType.SHOWORBIT;
		} else {
			this.activity.bizType = GesturePasswordSetActivity.BizType.HIDEORBIT;
		}
		String trackIdString;
		if (isChecked) {
			trackIdString = "SHOW";
		} else {
			trackIdString = "HIDE";
		}
		this.activity.logGestureBehavor("MM-1031-2", "20000169", "SSMMXSSS", trackIdString);
		this.activity.startGestureSetting(isChecked);
	}
}
