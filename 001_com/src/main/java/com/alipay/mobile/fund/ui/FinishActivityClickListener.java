/*
 * Dialog button handler that finishes the given activity; VerifyIdentityListener3 attaches it to
 * the alert shown for verification result code 2006, so pressing that button closes the activity,
 * not just the dialog.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class FinishActivityClickListener implements DialogInterface.OnClickListener {
	final VerifyIdentityListener3 listener;
	final BaseFragmentActivity activity;

	FinishActivityClickListener(VerifyIdentityListener3 verifyIdentityListener3, BaseFragmentActivity activity) {
		this.listener = verifyIdentityListener3;
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		activity.finish();
	}
}
