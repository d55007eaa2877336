package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.List;

/**
 * The accounts signed in on this device and the one currently signed in.
 */
public abstract class AccountService extends ExternalService {
    public abstract String getCurrentLoginUserId();

    public abstract String getCurrentLoginLogonId();

    public abstract boolean getCurrentLoginState();

    public abstract void setCurrentLoginState(String loginState);

    /**
     * The stored user by user id or logon id; both null means the current user.
     */
    public abstract UserInfo getUserInfoBySql(String userId, String logonId);

    public abstract List<UserInfo> queryAccountList();

    /** Stores the user, or updates it if stored; true when it was written. */
    public abstract boolean addUserInfo(UserInfo userInfo);

    /** Writes the user's gesture settings; true when they were written. */
    public abstract boolean updateUserGesture(UserInfo userInfo);

    /**
     * Checks the login password of the given logon id; the result comes back through
     * callBack.loginPwdValidateCallBack.
     */
    public abstract void loginPwdValidate(String logonId, String loginPwd, AccountCallBack callBack);
}
