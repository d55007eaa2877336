/*
 * Handles the SMS screen's resend action: the running SMS auto-reader is disposed first, then a
 * SmsResendRunnable is queued through smsCheckListener, so the countdown and reading restart only
 * after that check.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.OnSendCallback;
import com.alipay.mobile.commonui.widget.SendResultCallback;

final class SmsSendCallback implements OnSendCallback {
	final SmsCheckActivity activity;

	SmsSendCallback(SmsCheckActivity activity) {
		this.activity = activity;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final void onSend(SendResultCallback sendResultCallback) {
		activity.autoReadSmsCheckCode.dispose();
		//重新发送
		activity.smsCheckListener.runAfterCheck(new SmsResendRunnable(SmsSendCallback.this));
	}
}
