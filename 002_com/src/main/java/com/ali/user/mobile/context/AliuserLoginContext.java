package com.ali.user.mobile.context;

import android.content.Context;
import android.content.Intent;

import com.ali.user.mobile.gw.GWUrlSetter;
import com.ali.user.mobile.login.OnLoginCaller;
import com.ali.user.mobile.service.UserFaceLoginService;
import com.ali.user.mobile.service.UserLoginService;
import com.ali.user.mobile.service.UserRegisterService;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Stack;

/**
 * Process-wide state of the login flow: the login handlers of the open login screens (the newest
 * one answers), whether the user came back to a login screen, and the account services, which
 * the framework hands out by interface name. The gateway setter, login caller and login fragment
 * class are the host's choices; while it has made none they are null and callers take their
 * defaults.
 */
public class AliuserLoginContext {

    private static final String LOGIN_ACTIVITY = "com.ali.user.mobile.login.ui.UserLoginActivity";

    private static final Stack<LoginHandler> loginHandlers = new Stack<LoginHandler>();
    private static boolean comeBack;
    private static GWUrlSetter gwUrlSetter;
    private static OnLoginCaller loginCaller;
    private static Class<?> loginFragmentClazz;

    public static GWUrlSetter getGwUrlSetter() {
        return gwUrlSetter;
    }

    public static OnLoginCaller getLoginCaller() {
        return loginCaller;
    }

    public static Class<?> getLoginFragmentClazz() {
        return loginFragmentClazz;
    }

    public static void setComeBack(boolean comeBack) {
        AliuserLoginContext.comeBack = comeBack;
    }

    public static synchronized void pushLoginHandler(LoginHandler handler) {
        loginHandlers.push(handler);
    }

    public static synchronized void popLoginHandler() {
        if (!loginHandlers.isEmpty()) {
            loginHandlers.pop();
        }
    }

    /**
     * The handler of the newest login screen; null when none is open.
     */
    public static synchronized LoginHandler getLoginHandler() {
        return loginHandlers.isEmpty() ? null : loginHandlers.peek();
    }

    /**
     * An intent that opens the login screen.
     */
    public static Intent getLoginIntent(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, LOGIN_ACTIVITY);
        return intent;
    }

    public static UserLoginService getUserLoginService() {
        return findService(UserLoginService.class);
    }

    public static UserRegisterService getUserRegisterService() {
        return findService(UserRegisterService.class);
    }

    public static UserFaceLoginService getUserFaceLoginService() {
        return findService(UserFaceLoginService.class);
    }

    private static <T> T findService(Class<T> clazz) {
        return LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(clazz.getName());
    }
}
