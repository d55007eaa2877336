/*
 * Runnable that calls startPeopleThin on the activity's pattern, so the call can be posted or
 * delayed.
 */
package com.alipay.mobile.security.faceauth.ui.bank;

final class StartPeopleThinTask implements Runnable {
	final SimpleFaceDetectActivity activity;

	StartPeopleThinTask(SimpleFaceDetectActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.mSimpleFaceDetectPattern.startPeopleThin();
	}
}
