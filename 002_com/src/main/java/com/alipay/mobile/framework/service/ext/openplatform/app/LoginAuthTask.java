/*
 * Runnable that authorizes an app for the current user. When logged in it passes the user id to
 * authAfterLogin; when not, it first runs auth() and then auth(authInfo, callback).
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class LoginAuthTask implements Runnable {
	final AuthorizeCallback callback;
	final String authInfo;
	final App app;

	LoginAuthTask(App app, AuthorizeCallback authorizeCallback,
			String authInfo) {
		this.app = app;
		this.callback = authorizeCallback;
		this.authInfo = authInfo;
	}

	public final void run() {
		if (this.app.getAuthService().isLogin()) {
			try {
				UserInfo userInfo = this.app.getAuthService().getUserInfo();
				// A null user info is reported as an auth failure, since the callback is the only
				// signal the caller gets.
				if (userInfo != null) {
					this.app.authAfterLogin(userInfo.getUserId(),
							this.callback);
					return;
				} else
					this.callback.onAuthFailed();
			} catch (Exception e) {
				// An exception from fetching user info or authorizing dismisses the progress
				// dialog before the failure is reported, so the dialog does not stay on screen.
				LoggerFactory.getTraceLogger().error("App--", "doAuth error",
						e);
				AlipayApplication.getInstance().getMicroApplicationContext()
						.dismissProgressDialog();
				this.callback.onAuthFailed();
				return;
			}
		} else if (this.app.getAuthService().auth())
			this.app.auth(this.authInfo, this.callback);
	}
}
