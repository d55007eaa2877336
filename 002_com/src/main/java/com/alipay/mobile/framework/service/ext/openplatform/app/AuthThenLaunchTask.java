/*
 * Runnable that calls the auth service's auth() and, only when that returns true, launches the app
 * with a null auth code and extra, using the callback's bundle.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

final class AuthThenLaunchTask implements Runnable {
	final LaunchAuthCallback callback;

	AuthThenLaunchTask(LaunchAuthCallback launchAuthCallback) {
		this.callback = launchAuthCallback;
	}

	public final void run() {
		if (this.callback.app.getAuthService().auth())
			this.callback.app.launchAppWithAuthCode(null, null,
					this.callback.bundle);
	}
}
