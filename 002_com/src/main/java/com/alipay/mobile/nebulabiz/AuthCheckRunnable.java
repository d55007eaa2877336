/*
 * Defers a login-and-authorization check for one target until run, then hands the stored target
 * and callback to the static H5ServicePlugin.checkLoginAndAuth.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;

final class AuthCheckRunnable implements Runnable {
    final String authTarget;
    final AuthorizeCallback callback;

    AuthCheckRunnable(String str, AuthorizeCallback authorizeCallback) {
        this.authTarget = str;
        this.callback = authorizeCallback;
    }

    public final void run() {
        H5ServicePlugin.checkLoginAndAuth(this.authTarget, this.callback);
    }
}
