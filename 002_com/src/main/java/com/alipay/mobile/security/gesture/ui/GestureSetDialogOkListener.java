/*
 * Dialog button listener that calls the settings activity's setToggleButtonStatus with the inverse
 * of the captured flag: true gives false, and false gives true.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class GestureSetDialogOkListener implements DialogInterface.OnClickListener {
	final boolean flag;
	final GesturePasswordSetActivity activity;

	GestureSetDialogOkListener(final GesturePasswordSetActivity activity, final boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		activity.setToggleButtonStatus(!flag);
	}
}
