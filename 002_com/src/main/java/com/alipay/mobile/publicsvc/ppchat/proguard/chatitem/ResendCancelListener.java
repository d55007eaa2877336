/*
 * Negative-button handler of the resend dialog; cancelling needs no action, so onClick does
 * nothing.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ResendCancelListener implements APNoticePopDialog.OnClickNegativeListener {
	final ResendClickListener resendListener;

	ResendCancelListener(ResendClickListener resendListener) {
		this.resendListener = resendListener;
	}

	public final void onClick() {
		// do nothing
	}
}
