/*
 * Turns the outcome of an authorization into an app launch. Success launches with the auth code
 * and extra, failure launches with nulls, and a user cancel does nothing.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;

final class LaunchAuthCallback implements AuthorizeCallback {
	final Bundle bundle;
	final App app;

	LaunchAuthCallback(App app, Bundle bundle) {
		this.app = app;
		this.bundle = bundle;
	}

	public final void onAuthFailed() {
		app.launchAppWithAuthCode(null, null, this.bundle);
	}

	public final void onAuthSuccess(String authCode, String authExtra) {
		app.launchAppWithAuthCode(authCode, authExtra, this.bundle);
	}

	/**
	 * With no auth needed, apps for which isAlipayApp() is true and logged-in users launch at
	 * once. Otherwise auth() runs on the normal executor through AuthThenLaunchTask, off the
	 * calling thread.
	 */
	public final void onNotNeedAuth() {
		if (app.isAlipayApp()) {
			app.launchAppWithAuthCode(null, null, this.bundle);
		} else if (app.getAuthService().isLogin()) {
			app.launchAppWithAuthCode(null, null, this.bundle);
		} else {
			app.executorNORMAL.execute(new AuthThenLaunchTask(this));
		}
	}

	public final void onUserCancel() {
	}
}
