/*
 * Stand-in for the sign-in service's AuthService: the account server is not rebuilt here, so
 * nobody is ever signed in. isLogin and rpcAuth answer false, the user info getters answer null,
 * and every login attempt (auth, showActivityLogin) ends at once as not signed in, which its
 * callers read as a cancelled login; showActivityLogin first opens the project's login screen.
 * Nothing is waiting on a login, so the notify calls have no one to wake. MetaInfo beside it
 * declares it under the AuthService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class LocalAuthService extends AuthService {
    private static final String TAG = "LocalAuthService";

    /** Opens the login screen with the caller's params, as a new task from the application. */
    @Override
    public boolean showActivityLogin(Bundle bundle, UserInfo callback) {
        LoggerFactory.getTraceLogger().debug(TAG, "showActivityLogin: login screen, not signed in");
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        Intent intent = AliuserLoginContext.getLoginIntent(context);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return false;
    }

    @Override
    public boolean showActivityLoginForCashier(Bundle bundle, UserInfo callback) {
        LoggerFactory.getTraceLogger().debug(TAG, "showActivityLoginForCashier: no sign-in here, not signed in");
        return false;
    }

    /** No stored login to sign in with: no result. */
    @Override
    public Bundle autoAuth() {
        return null;
    }

    /**
     * No login token can be set. A schema that only asks to be launched is launched as it is;
     * one that needs the token is not.
     */
    @Override
    public void launchWithLoginToken(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        String schema = bundle.getString("schema");
        if (schema == null || !bundle.getBoolean("onlyLaunch", false)) {
            LoggerFactory.getTraceLogger().debug(TAG, "launchWithLoginToken: not signed in, no token for " + schema);
            return;
        }
        SchemeService schemeService = getMicroApplicationContext() == null ? null
                : (SchemeService) getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName());
        if (schemeService != null) {
            schemeService.process(Uri.parse(schema));
        }
    }

    @Override
    public void cancelLogin() {
    }

    @Override
    public void cancelLoginForCashier() {
    }

    @Override
    public void resetLogin(Bundle bundle) {
    }

    @Override
    public UserInfo getLastLoginedUserInfo() {
        return null;
    }

    @Override
    public UserInfo getUserInfo() {
        return null;
    }

    @Override
    public boolean rpcAuth() {
        LoggerFactory.getTraceLogger().debug(TAG, "rpcAuth: no sign-in here, not signed in");
        return false;
    }

    @Override
    public boolean isBlockRpc() {
        return false;
    }

    @Override
    public void clearLoginUserInfo() {
    }

    @Override
    public UserInfo getLoginUserInfo() {
        return null;
    }

    @Override
    public void logLoginKey() {
    }

    @Override
    public void notifyUnlockGestureApp() {
    }

    @Override
    public void notifyUnlockLoginApp(boolean rpcLogin, boolean bSuc) {
    }

    @Override
    public UserInfo gestureGetUserInfo() {
        return null;
    }

    @Override
    public boolean isDeviceCopyHasLogout() {
        return false;
    }

    @Override
    public boolean auth() {
        return auth(null);
    }

    @Override
    public boolean auth(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "auth: no sign-in here, not signed in");
        return false;
    }

    @Override
    public boolean isLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
