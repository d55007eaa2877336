/*
 * Dialog button listener that logs the captured action and business ids, then calls goLogin2 with
 * the user's logon id and true. The user info is read when the button is clicked, not at
 * construction.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class ResetGestureDialogListener implements DialogInterface.OnClickListener {
	final String actionId;
	final String bizId;
	final BaseGestureActivity activity;

	ResetGestureDialogListener(final BaseGestureActivity activity, final String actionId, final String bizId) {
		this.activity = activity;
		this.actionId = actionId;
		this.bizId = bizId;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		BaseGestureActivity.logBehavor("MM-1031-5", "WGSSMM", this.actionId, this.bizId, null);
		this.activity.goLogin2(this.activity.userInfo.getLogonId(), true);
	}
}
