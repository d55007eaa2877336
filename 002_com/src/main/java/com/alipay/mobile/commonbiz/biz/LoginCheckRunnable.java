/*
 * Runs on a background thread started by DelayedLoginCheckRunnable two seconds after a scheme is
 * handled in a running app, and starts authentication if no user is logged in by then.
 */
package com.alipay.mobile.commonbiz.biz;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.AuthService;

class LoginCheckRunnable implements Runnable {
    final DelayedLoginCheckRunnable owner;

    LoginCheckRunnable(DelayedLoginCheckRunnable paramDelayedLoginCheckRunnable){
        owner = paramDelayedLoginCheckRunnable;
    }

    public void run(){
        LoggerFactory.getTraceLogger().info(LaunchRouter.TAG, "避免第三方跳转出现未登录首页，延迟2秒后，根据登录状态判断是否要调登录");
        AuthService authService = (AuthService) owner.router.mMicroApplicationContext.getExtServiceByInterface(AuthService.class.getName());
        boolean login = authService.isLogin();

        // Logged in with user info present means nothing to do; a login flag without user info
        // still triggers auth.
        if((login) && authService.getUserInfo() != null){
            return;
        }

        Bundle bundle = new Bundle();
        // auth receives an empty bundle, and its result only decides whether a success line is
        // logged.
        if(authService.auth(bundle)){
            LoggerFactory.getTraceLogger().debug(LaunchRouter.TAG, "2秒后为未登录态，调登录，并登录成功...");
        }
    }
}
