/*
 * Dialog button listener that ignores which dialog and button fired it and starts login on the
 * settings activity with the flag captured at construction.
 */
package com.alipay.mobile.security.gesture.ui;

import android.content.DialogInterface;

final class GestureSetDialogCancelListener implements DialogInterface.OnClickListener {
	final boolean flag;
	final GesturePasswordSetActivity activity;

	GestureSetDialogCancelListener(final GesturePasswordSetActivity activity, final boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		this.activity.startLogin(flag);
	}
}
