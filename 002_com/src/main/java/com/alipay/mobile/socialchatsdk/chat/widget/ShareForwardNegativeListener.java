/*
 * Click handler that only dismisses the forward dialog and does not notify any share listener.
 */
package com.alipay.mobile.socialchatsdk.chat.widget;

import android.view.View;

final class ShareForwardNegativeListener implements View.OnClickListener {
	final ShareDialogForward forward;
	ShareForwardNegativeListener(ShareDialogForward forward){
		this.forward = forward;
	}

	@Override
	public void onClick(View v) {
		forward.dismiss();
	}

}
