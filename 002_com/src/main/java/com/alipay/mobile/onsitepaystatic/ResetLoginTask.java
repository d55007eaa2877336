/*
 * Runnable that calls AuthService.resetLogin with a Bundle marking the request as coming from
 * onsitepay.
 */
package com.alipay.mobile.onsitepaystatic;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.AuthService;

final class ResetLoginTask implements Runnable {
	final AuthService authService;

	ResetLoginTask(AuthService authservice) {
		authService = authservice;
	}

	public final void run() {
		Bundle bundle = new Bundle();
		bundle.putString("resetLoginSource", "onsitepay");
		authService.resetLogin(bundle);
	}
}
