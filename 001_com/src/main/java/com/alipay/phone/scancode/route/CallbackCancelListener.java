/*
 * Negative-button listener that gives the caller's callback a null result first and then dismisses
 * the owner's current dialog, so the app keeps running after a cancel.
 */
package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.as.tool.ResultCallback;

/** Click listener to relay callback. */
final class CallbackCancelListener implements
		APNoticePopDialog.OnClickNegativeListener {
	final CodeRouter owner;
	final ResultCallback callback;

	CallbackCancelListener(CodeRouter owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
		// The branch never runs, because Boolean.FALSE unboxes to false; it only references
		// ClassVerifier.
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		callback.onResult(null);
		owner.dialog.dismiss();
	}
}
