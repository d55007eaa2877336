package com.alipay.mobile.onsitepaystatic;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.otp.OtpManager;

// after login, ask OtpManager for the index, seed and time difference
final class SeedInitTask implements Runnable {
	final LoginAndPayBroadCastReceiver receiver;

	SeedInitTask(LoginAndPayBroadCastReceiver loginandpaybroadcastreceiver) {
		receiver = loginandpaybroadcastreceiver;
	}

	/**
	 * OtpManager is looked up as an ext service and may be absent; then only the start and done
	 * lines are logged.
	 */
	public final void run() {
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "seed init start");
		OtpManager otpmanager = (OtpManager) AlipayApplication.getInstance()
				.getMicroApplicationContext()
				.getExtServiceByInterface(OtpManager.class.getName());
		if (otpmanager != null) {
			otpmanager.initSeed();
		}
		LoggerFactory.getTraceLogger().debug("LoginAndPayBroadCastReceiver", "seed init done");
	}
}
