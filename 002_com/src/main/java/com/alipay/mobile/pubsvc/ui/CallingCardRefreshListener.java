/*
 * Click handler that asks the calling card activity to load its QR image again; the clicked view
 * is ignored.
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class CallingCardRefreshListener implements View.OnClickListener {
	final PublicCallingCardActivity activity;

	CallingCardRefreshListener(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final void onClick(View view) {
		activity.loadQrImage();
	}
}
