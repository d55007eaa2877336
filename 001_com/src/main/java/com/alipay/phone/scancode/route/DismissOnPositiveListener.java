package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/** Click listener to dismiss dialog and destroy app. */
final class DismissOnPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
	final CodeRouter owner;

	DismissOnPositiveListener(CodeRouter owner) {
		this.owner = owner;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		// This dismisses owner.dialog, then closes the app.
		owner.dialog.dismiss();
		owner.closeApplication();
	}
}
