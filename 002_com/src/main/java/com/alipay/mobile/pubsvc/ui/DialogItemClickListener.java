/*
 * List dialog handler in which only the first item, position 0, saves the QR image; any other
 * position does nothing.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.antui.dialog.AUListDialog;

final class DialogItemClickListener implements AUListDialog.OnItemClickListener {
	final PublicCallingCardActivity activity;

	DialogItemClickListener(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final void onItemClick(int position) {
		if (position == 0)
			PublicCallingCardActivity.saveQrImage(activity);
	}
}
