/*
 * Runnable that holds an app id and an authorization callback, so that
 * H5ServicePlugin.checkLoginAndAuth can run later on whichever thread or executor runs this task.
 */
package com.alipay.mobile.nebulabiz;

import com.alipay.mobile.framework.service.ext.openplatform.service.AuthorizeCallback;

final class AuthRunnable implements Runnable {
    final String appId;
    final AuthorizeCallback callback;

    AuthRunnable(String _appId, AuthorizeCallback _callback) {
        this.appId = _appId;
        this.callback = _callback;
    }

    @Override
    public void run() {
        H5ServicePlugin.checkLoginAndAuth(appId, callback);
    }
}
