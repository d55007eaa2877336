/*
 * Click listener that cancels its NoticeDialog without calling the dialog's confirm callback.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final NoticeDialog dialog;
	CancelClickListener(NoticeDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		dialog.cancel();
	}
}
