/*
 * Runnable that shows an AUToast on the calling card activity with the stored resource id and
 * text.
 */
package com.alipay.mobile.pubsvc.ui;

import com.alipay.mobile.antui.basic.AUToast;

final class ToastRunnable implements Runnable {
	final PublicCallingCardActivity activity;
	final int messageResId;
	final String message;

	ToastRunnable(PublicCallingCardActivity callingCardActivity, int resId, String text) {
		activity = callingCardActivity;
		messageResId = resId;
		message = text;
	}

	public final void run() {
		AUToast.makeToast(activity, messageResId, message, 0).show();
	}
}
