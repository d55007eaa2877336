package com.alipay.phone.scancode.route;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/** Click listener to dismiss dialog and destroy app. */
final class DismissOnNegativeListener implements APNoticePopDialog.OnClickNegativeListener {
	final CodeRouter owner;

	DismissOnNegativeListener(CodeRouter owner) {
		this.owner = owner;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick() {
		// This relies on owner.dialog still being the dialog this listener
		// was attached to.
		owner.dialog.dismiss();
		owner.closeApplication();
	}
}
