/*
 * Helpers that start micro apps through the application's micro-application context. launchApp
 * passes an empty Bundle, launchAppWithBundle passes the caller's Bundle, and openChatWithUser
 * builds a Bundle for a fixed target app. Each catches only AppLoadException and logs it under the
 * tag "wd", so other runtime exceptions reach the caller.
 */
package com.alipay.mobile.socialwidget.util;

import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * app 跳转的工具类
 *
 */
public class AppLaunchUtil {
    public static void launchApp(String appId) {
        Bundle args = new Bundle();
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, appId, args);
        } catch (AppLoadException e) {
            SocialLogger.error("wd", e);
        }
    }

    public static void launchAppWithBundle(String appId, Bundle args) {
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, appId, args);
        } catch (AppLoadException e) {
            SocialLogger.error("wd", e);
        }
    }

    public static void openChatWithUser(String userId, String appId, boolean imGo) {
        try {
            Bundle args = new Bundle();
            args.putString("tUserId", userId);
            args.putString("tUserType", appId);
            // imGo true sends "stranger" as targetAppId and false sends "back"; the appId
            // parameter goes out as tUserType, not as the app to launch.
            args.putString("targetAppId", imGo ? "stranger" : "back");
            AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000167", args);
        } catch (AppLoadException e) {
            SocialLogger.error("wd", e);
        }
    }
}
