/*
 * Calls AuthService.auth with an empty Bundle when the user is not logged in or has no user info,
 * and logs only when that call reports success.
 */
package com.alipay.mobile.security.gesture.service;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;

final class LoginCheckTask implements Runnable {
    final GestureRefreshTask parent;
    final AuthService authService;

    LoginCheckTask(GestureRefreshTask gestureRefreshTask, AuthService authService2) {
        this.parent = gestureRefreshTask;
        this.authService = authService2;
    }

    public final void run() {
        LoggerFactory.getTraceLogger().debug("GestureServiceImpl", "\u9632\u6b62\u7ea2\u5305\u9875\u9762\u9000\u51fa\u540e\uff0c\u51fa\u73b0\u672a\u767b\u5f55\u9996\u9875");
        // Short-circuit evaluation keeps auth from running when the user is logged in and user
        // info is present.
        if ((!this.authService.isLogin() || this.authService.getUserInfo() == null) && this.authService.auth(new Bundle())) {
            LoggerFactory.getTraceLogger().debug("GestureServiceImpl", "2\u79d2\u540e\u4e3a\u672a\u767b\u5f55\u6001\uff0c\u8c03\u767b\u5f55\uff0c\u5e76\u767b\u5f55\u6210\u529f");
        }
    }
}
