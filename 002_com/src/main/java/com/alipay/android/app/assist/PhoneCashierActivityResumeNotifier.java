/*
 * Turns the cashier-resume callback into a new background thread running
 * PhoneCashierActivityResumeTask, so the caller does not wait.
 */
package com.alipay.android.app.assist;

final class PhoneCashierActivityResumeNotifier implements
		LoginStatusHelper.PhoneCashierActivityResumeCallback {
	final LoginStatusHelper statusHelper;

	PhoneCashierActivityResumeNotifier(LoginStatusHelper sh) {
		statusHelper = sh;
	}

	public final void notifyPhoneCashierActivityResume() {
		(new Thread(new PhoneCashierActivityResumeTask(this))).start();
	}

}
