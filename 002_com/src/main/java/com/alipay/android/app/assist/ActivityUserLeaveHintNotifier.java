/*
 * Turns the user-leave-hint callback into a new background thread running
 * ActivityUserLeaveHintTask, so the caller does not block.
 */
package com.alipay.android.app.assist;

final class ActivityUserLeaveHintNotifier implements
		LoginStatusHelper.ActivityUserLeaveHintCallback {
	final LoginStatusHelper statusHelper;

	ActivityUserLeaveHintNotifier(LoginStatusHelper sh) {
		statusHelper = sh;
	}

	public final void notifyActivityUserLeaveHint() {
		(new Thread(new ActivityUserLeaveHintTask(this))).start();
	}

}
