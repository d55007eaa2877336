/*
 * Runnable that sets the activity's mTipShowing flag back to false whenever it runs.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

final class TipShowingResetTask implements Runnable {
	final SimpleFaceDetectActivity activity;

	TipShowingResetTask(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.mTipShowing = false;
	}
}
