package com.alipay.mobile.common.transportext.biz.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;

/**
 * Asks the account side for a login when the link finds the user's session gone.
 */
public class LoginHelper {
    private static final String TAG = "LoginHelper";

    /**
     * Runs the login that RPC calls use (auto-login first, the login page if that fails). With no
     * AuthService, or if it throws, nothing happens but a log line.
     */
    public static void tryDoLogin() {
        try {
            AuthService authService = (AuthService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
            if (authService == null) {
                LoggerFactory.getTraceLogger().warn(TAG, "tryDoLogin: authService is null");
                return;
            }
            boolean result = authService.rpcAuth();
            LoggerFactory.getTraceLogger().info(TAG, "tryDoLogin: rpcAuth=" + result);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "tryDoLogin error", e);
        }
    }
}
