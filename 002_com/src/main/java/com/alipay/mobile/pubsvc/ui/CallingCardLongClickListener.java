/*
 * Long-press handler that opens the save-QR dialog. Returning true consumes the event, so no
 * ordinary click follows.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class CallingCardLongClickListener implements View.OnLongClickListener {
	final PublicCallingCardActivity activity;

	CallingCardLongClickListener(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final boolean onLongClick(View view) {
		PublicCallingCardActivity.showSaveQrDialog(activity);
		return true;
	}
}
