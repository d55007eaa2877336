/*
 * Retry handler for the calling card screen. It shows loading, starts reloading the card info,
 * then hides the tip view (View.GONE).
 */
package com.alipay.mobile.pubsvc.ui;

import android.view.View;

final class CallingCardClickListener2 implements View.OnClickListener {
	final PublicCallingCardActivity activity;

	CallingCardClickListener2(
			PublicCallingCardActivity publicCallingCardActivity) {
		activity = publicCallingCardActivity;
	}

	public final void onClick(View view) {
		activity.showLoading();
		activity.loadCardInfo();
		activity.tipView.setVisibility(8);
	}
}
