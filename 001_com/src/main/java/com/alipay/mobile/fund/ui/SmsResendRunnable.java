/*
 * Runs after a resend passes its check: restarts the code countdown, then starts auto-reading an
 * SMS code.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;

final class SmsResendRunnable implements Runnable {
	final SmsSendCallback sendCallback;

	SmsResendRunnable(SmsSendCallback smsSendCallback) {
		this.sendCallback = smsSendCallback;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void run() {
		//开始倒计时
		sendCallback.activity.checkCodeView.scheduleTimer();
		// The pattern (\\d{4,6}) matches a run of 4 to 6 digits, e.g. 482913 in a message; the
		// other arguments are the current time, 60, an empty appendix and one allowed sender
		// number.
		String regex = "(\\d{4,6})";
		int subject = 1;
		long timeRequestCheckCode = System.currentTimeMillis();
		int delayCount = 60;
		String appendix = "";
		String[] allowedNumbers = {"95188"};
		sendCallback.activity.autoReadSmsCheckCode.readsms(regex, subject, timeRequestCheckCode,
				delayCount, appendix, allowedNumbers);
	}
}
