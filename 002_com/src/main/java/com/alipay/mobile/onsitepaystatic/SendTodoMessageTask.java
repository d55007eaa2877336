/*
 * Runnable holding the login receiver; it looks up OtpManager as an ext service and, if found,
 * calls sendTodoMessage, logging start, progress and completion.
 */
package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.otp.OtpManager;

// ask OtpManager to send its todo message
final class SendTodoMessageTask implements Runnable {
	final LoginAndPayBroadCastReceiver receiver;

	SendTodoMessageTask(LoginAndPayBroadCastReceiver loginandpaybroadcastreceiver) {
		receiver = loginandpaybroadcastreceiver;
	}

	public final void run() {
		LoggerFactory
				.getTraceLogger()
				.debug("LoginAndPayBroadCastReceiver", "asyncGetOtpManagerAndSendTotoMessage start");
		// Looked up on each run rather than stored in a field.
		OtpManager otpmanager = (OtpManager) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(
						OtpManager.class.getName());
		// When no OtpManager is available nothing is sent, yet the "done" log is still written.
		if (otpmanager != null) {
			LoggerFactory.getTraceLogger().debug(
					"LoginAndPayBroadCastReceiver",
					"asyncGetOtpManagerAndSendTotoMessage doing");
			otpmanager.sendTodoMessage();
		}
		LoggerFactory
				.getTraceLogger()
				.debug("LoginAndPayBroadCastReceiver",
						"asyncGetOtpManagerAndSendTotoMessage done");
	}
}
