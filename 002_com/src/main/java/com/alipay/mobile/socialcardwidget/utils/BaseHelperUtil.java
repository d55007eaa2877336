/*
 * Static helpers that reach framework services through the application's micro-application
 * context: opening an app with a fixed update URL in its bundle, checking a card source, and
 * reading the logged-in user's id or info. When a service lookup finds nothing, the user helpers
 * return null rather than throwing.
 */
package com.alipay.mobile.socialcardwidget.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class BaseHelperUtil {
    public static void goUpdateH5() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://update.example/?nojump=true&from=lowVersionMessage");
        try {
            // A launch failure is only logged; the caller gets no signal whether the app opened.
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000067", bundle);
        } catch (AppLoadException e) {
            LoggerFactory.getTraceLogger().error("", e);
        }
    }

    /**
     * True only for text equal to CardWidgetServiceExtParams.SOURCE_PUBLICPLATFORM_S; null or any
     * other source gives false.
     */
    public static boolean isSupportUnfoldText(String source) {
        if (TextUtils.equals(source, "publicPlatform_s")) {
            return true;
        }
        return false;
    }

    public static String obtainUserId() {
        String userId = null;
        AccountService accountService = (AccountService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AccountService.class.getName());
        if (accountService != null) {
            userId = accountService.getCurrentLoginUserId();
        }
        return userId;
    }

    public static UserInfo obtainUserInfo() {
        UserInfo userInfo = null;
        AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AuthService.class.getName());
        if (authService != null) {
            UserInfo currentUserInfo = authService.getUserInfo();
            // With no current user info, falls back to the last user who logged in, which may
            // itself be null.
            if (currentUserInfo == null) {
                currentUserInfo = authService.getLastLoginedUserInfo();
            }
            userInfo = currentUserInfo;
        }
        return userInfo;
    }
}
