/*
 * Turns authorization results into a launch of the App through launchAppWithAuthCode, always
 * forwarding the Bundle given at construction. Success passes the auth info and tip, while failure
 * and the no-auth-needed case pass nulls.
 */
package com.alipay.mobile.framework.service.ext.openplatform.app;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;

final class AppAuthCallback implements AuthorizeCallback {
    final App    app;
    final Bundle bundle;

    AppAuthCallback(final App app, final Bundle bundle) {
        this.app = app;
        this.bundle = bundle;
    }

    public final void onAuthFailed() {
        this.app.launchAppWithAuthCode(null, null, this.bundle);
    }

    public final void onAuthSuccess(final String authInfo, final String newTip) {
        this.app.launchAppWithAuthCode(authInfo, newTip, this.bundle);
    }

    /**
     * Cancelling makes no launch call, so the app stays unlaunched.
     */
    public final void onUserCancel() {
    }

    public final void onNotNeedAuth() {
        if (this.app.isAlipayApp()) {
            this.app.launchAppWithAuthCode(null, null, this.bundle);
        } else if (this.app.getAuthService().isLogin()) {
            this.app.launchAppWithAuthCode(null, null, this.bundle);
        } else {
            // When the app is not an Alipay app and nobody is logged in, an AuthCallbackTask
            // holding this callback runs on the App's normal executor instead of launching here.
            app.executorNORMAL.execute(new AuthCallbackTask(this));
        }
    }
}
