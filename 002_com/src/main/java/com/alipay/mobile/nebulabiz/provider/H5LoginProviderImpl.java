/*
 * Answers login-state and user-profile queries by reading the framework AuthService and its
 * UserInfo. Each method looks the service up again on every call, and the class holds no state.
 * Inside a tiny process, isLogin, getLoginId, getNick, getUserAvatar and getUserId ask
 * H5ProcessProxy instead. The auth calls and both token getters always go to AuthService in the
 * current process. A missing service or missing UserInfo gives false or null rather than an
 * exception.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.process.H5ProcessProxy;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

public class H5LoginProviderImpl implements H5LoginProvider {

    public static final String TAG = "H5LoginProviderImpl";

    /**
     * Inside a tiny process the answer comes from H5ProcessProxy; otherwise a missing AuthService
     * counts as logged out.
     */
    @Override
    public boolean isLogin() {
        if (H5Utils.isInTinyProcess()) {
            return H5ProcessProxy.isLogin();
        } else {
            AuthService authService = (AuthService) NebulaBiz.findServiceByInterface(AuthService.class.getName());
            return authService != null && authService.isLogin();
        }
    }

    /**
     * Returns false when no AuthService is registered, so callers cannot tell that case apart from
     * a refused auth.
     */
    @Override
    public boolean auth(Bundle bundle) {
        AuthService authService = (AuthService) H5Utils.findServiceByInterface(AuthService.class.getName());
        return authService != null && authService.auth(bundle);
    }

    @Override
    public boolean auth() {
        AuthService authService = (AuthService) H5Utils.findServiceByInterface(AuthService.class.getName());
        return authService != null && authService.auth();
    }

    /**
     * Outside a tiny process the value is UserInfo.getLogonId, and it is null when either the
     * service or its UserInfo is absent.
     */
    @Override
    public String getLoginId() {
        String loginId;
        if (H5Utils.isInTinyProcess()) {
            loginId = H5ProcessProxy.getLoginId();

        } else {
            AuthService authService = (AuthService) H5Utils.findServiceByInterface(AuthService.class.getName());
            UserInfo userInfo = authService != null ? authService.getUserInfo() : null;
            loginId = userInfo != null ? userInfo.getLogonId() : null;
        }
        return loginId;
    }

    /**
     * Same tiny-process split as getLoginId, but the service is found through NebulaBiz rather
     * than H5Utils.
     */
    @Override
    public String getNick() {
        String nick;
        if (H5Utils.isInTinyProcess()) {
            nick = H5ProcessProxy.getNick();

        } else {
            AuthService authService = (AuthService) NebulaBiz.findServiceByInterface(AuthService.class.getName());
            nick = authService == null || authService.getUserInfo() == null ? null : authService.getUserInfo().getNick();
        }
        return nick;
    }

    /**
     * Has no tiny-process branch, so the extern token is always read from AuthService in the
     * calling process; null if the service or UserInfo is missing.
     */
    @Override
    public String getExtern_token() {
        AuthService authService = (AuthService) H5Utils.findServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService != null ? authService.getUserInfo() : null;
        return userInfo != null ? userInfo.getExtern_token() : null;
    }

    /**
     * Has the same shape as getExtern_token but returns the login token and finds the service
     * through NebulaBiz.
     */
    @Override
    public String getLoginToken() {
        AuthService authService = (AuthService) NebulaBiz.findServiceByInterface(AuthService.class.getName());
        UserInfo userInfo = authService != null ? authService.getUserInfo() : null;
        return userInfo != null ? userInfo.getLoginToken() : null;
    }

    /**
     * Gives a null avatar when the service or UserInfo is missing outside a tiny process.
     */
    @Override
    public String getUserAvatar() {
        String userAvatar;
        if (H5Utils.isInTinyProcess()) {
            userAvatar = H5ProcessProxy.getUserAvatar();
        } else {
            AuthService authService = (AuthService) NebulaBiz.findServiceByInterface(AuthService.class.getName());
            userAvatar = authService == null || authService.getUserInfo() == null ? null : authService.getUserInfo().getUserAvatar();
        }
        return userAvatar;
    }

    /**
     * Gives a null user id when the service or UserInfo is missing outside a tiny process.
     */
    @Override
    public String getUserId() {
        String userId;
        if (H5Utils.isInTinyProcess()) {
            userId = H5ProcessProxy.getUserId();
        } else {
            AuthService authService = (AuthService) NebulaBiz.findServiceByInterface(AuthService.class.getName());
            userId = authService == null || authService.getUserInfo() == null ? null : authService.getUserInfo().getUserId();
        }
        return userId;
    }
}
