/*
 * Positive-button handler of the resend dialog: it passes the failed message to the owner's
 * actionHandler through onMessageLongAction.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class ResendConfirmListener implements APNoticePopDialog.OnClickPositiveListener {
	final ResendClickListener resendListener;

	ResendConfirmListener(ResendClickListener resendListener) {
		this.resendListener = resendListener;
	}

	public final void onClick() {
		// Checked again at confirm time; when the handler is null, confirming does nothing.
		if (resendListener.owner.actionHandler != null)
			resendListener.owner.actionHandler.onMessageLongAction(resendListener.message);
	}
}
