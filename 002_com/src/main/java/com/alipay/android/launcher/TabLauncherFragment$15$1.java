/*
 * Checks the login state and asks AuthService to authenticate when the user is not logged in or
 * has no user info.
 */
package com.alipay.android.launcher;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;

class TabLauncherFragment$15$1 implements Runnable {
    final /* synthetic */ TabLauncherFragment$15 this$1;

    TabLauncherFragment$15$1(TabLauncherFragment$15 tabLauncherFragment$15) {
        this.this$1 = tabLauncherFragment$15;
    }

    @Override // java.lang.Runnable
    public void run() {
        LoggerFactory.getTraceLogger().info("TabLauncherFragment", "避免第三方跳转出现未登录首页，延迟2秒后，根据登录状态判断是否要调登录");
        AuthService authService = (AuthService) this.this$1.this$0.mMicroApplicationContext.getExtServiceByInterface(AuthService.class.getName());
        // Returns early when already logged in with user info present. Otherwise auth(new
        // Bundle()) is called, and a false return also exits before the debug log.
        if ((authService.isLogin() && authService.getUserInfo() != null) || !authService.auth(new Bundle())) {
            return;
        }
        // Reached only when auth returned true.
        LoggerFactory.getTraceLogger().debug("TabLauncherFragment", "2秒后为未登录态，调登录，并登录成功...");
    }
}
