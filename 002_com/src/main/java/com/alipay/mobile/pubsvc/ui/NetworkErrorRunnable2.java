/*
 * Error step for the calling card screen. It hides the card content, puts the network error text
 * in the tip view, then sets up the retry action.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.base.commonbiz.R;

final class NetworkErrorRunnable2 implements Runnable {
	final PublicCallingCardActivity activity;

	NetworkErrorRunnable2(PublicCallingCardActivity callingCardActivity) {
		activity = callingCardActivity;
	}

	public final void run() {
		PublicCallingCardActivity.setContentVisible(activity, false);
		activity.tipView.setTips(activity.getResources().getString(
				R.string.flow_network_error));
		PublicCallingCardActivity.setRetryAction(activity);
	}
}
