/*
 * Runs an authorization step for the App and reports through the given callback. If the user is
 * logged in, it authorizes for the current user id and reports failure when the user info is
 * missing or an exception is thrown. Otherwise it asks the auth service to log in and, only if
 * that returns true, authorizes for the stored app id.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

final class AppAuthTask implements Runnable {
    final App app;
    final AuthorizeCallback callback;
    final String appId;

    AppAuthTask(final App app, final AuthorizeCallback callback, final String forAppId) {
        this.app = app;
        this.callback = callback;
        this.appId = forAppId;
    }

    @Override
    public final void run() {
        boolean islogin = this.app.getAuthService().isLogin();
        if (islogin) {
            try {
                UserInfo userInfo = this.app.getAuthService().getUserInfo();
                if (userInfo != null) {
                    this.app.authAfterLogin(userInfo.getUserId(), this.callback);
                } else {
                    this.callback.onAuthFailed();
                }
            } catch (final Exception e) {
                LoggerFactory.getTraceLogger().error("App--", "doAuth error", e);
                // The progress dialog is dismissed before failure is reported, so it does not stay
                // on screen after the error.
                AlipayApplication.getInstance().getMicroApplicationContext().dismissProgressDialog();
                this.callback.onAuthFailed();
            }
        } else if(this.app.getAuthService().auth()) {
            this.app.auth(appId, this.callback);
        }
    }
}
