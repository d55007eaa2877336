/*
 * Send-to-friend button of a WeixinSaveSuccessDialog. It forwards the tap to the dialog's
 * weixinListener, such as WeixinShareListener, and unlike the close and OK buttons leaves the
 * dialog open. When no listener is set, the tap is ignored.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class WeixinSendToFriendClickListener implements
		View.OnClickListener {
	final WeixinSaveSuccessDialog dialog;

	WeixinSendToFriendClickListener(WeixinSaveSuccessDialog weixinSaveSuccessDialog) {
		this.dialog = weixinSaveSuccessDialog;
		// Never runs; only keeps a reference to ClassVerifier
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onClick(View v) {
		if (this.dialog.weixinListener != null) {
			this.dialog.weixinListener.onClickSendToFriend();
		}
	}
}
