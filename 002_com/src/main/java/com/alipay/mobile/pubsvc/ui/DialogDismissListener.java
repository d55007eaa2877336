/*
 * Dialog button handler that closes its dialog, whichever button index is reported.
 */
package com.alipay.mobile.pubsvc.ui;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final PublicCallingCardActivity activity;

	DialogDismissListener(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
