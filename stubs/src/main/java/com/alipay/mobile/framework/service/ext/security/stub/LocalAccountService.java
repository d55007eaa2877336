/*
 * Stand-in for the sign-in service's AccountService: the account server is not rebuilt here. The
 * accounts recorded on it go to the project's own account store (SecurityDbHelper's userInfo
 * table); the user recorded last is the current one while the login state is "true", as a
 * sign-in leaves it. A login password check gets no answer (null to the caller's callback, which
 * it reads as a network failure). MetaInfo beside it declares it under the AccountService
 * interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.dbhelper.SecurityDbHelper;
import com.alipay.mobile.framework.service.ext.security.AccountCallBack;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalAccountService extends AccountService {
    private volatile UserInfo current;
    private volatile boolean loginState;

    private static SecurityDbHelper store() {
        return SecurityDbHelper.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
    }

    @Override
    public String getCurrentLoginUserId() {
        UserInfo user = current;
        return loginState && user != null ? user.getUserId() : null;
    }

    @Override
    public String getCurrentLoginLogonId() {
        UserInfo user = current;
        return loginState && user != null ? user.getLogonId() : null;
    }

    @Override
    public boolean getCurrentLoginState() {
        return loginState;
    }

    @Override
    public void setCurrentLoginState(String loginState) {
        this.loginState = Boolean.parseBoolean(loginState);
    }

    @Override
    public UserInfo getUserInfoBySql(String userId, String logonId) {
        if (userId == null && logonId == null) {
            userId = getCurrentLoginUserId();
            if (userId == null) {
                return null;
            }
        }
        return store().findUserInfoBySql(userId, logonId);
    }

    @Override
    public List<UserInfo> queryAccountList() {
        List<UserInfo> accounts = store().queryUserInfoList();
        return accounts == null ? new ArrayList<UserInfo>() : accounts;
    }

    @Override
    public boolean addUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return false;
        }
        current = userInfo;
        return store().addUserInfo(userInfo);
    }

    @Override
    public boolean updateUserGesture(UserInfo userInfo) {
        return store().updateUserGesture(userInfo);
    }

    @Override
    public void loginPwdValidate(String logonId, String loginPwd, AccountCallBack callBack) {
        if (callBack != null) {
            callBack.loginPwdValidateCallBack(null);
        }
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
