/*
 * Click listener for the confirm button that dismisses its NoticeDialog first and then calls the
 * dialog's DialogCallback, if one is set.
 */
package com.alipay.android.phone.wallet.standalone.view;

import android.view.View;

final class EnsureClickListener implements View.OnClickListener {
	final NoticeDialog dialog;
	EnsureClickListener(NoticeDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {	
		dialog.dismiss();
		// listener is public and may be null, in which case a click only dismisses the dialog.
		if (dialog.listener != null)
		{
			dialog.listener.onConfirmed();
		}
	}
}
