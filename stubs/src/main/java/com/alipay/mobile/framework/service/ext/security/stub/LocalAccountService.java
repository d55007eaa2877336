/*
 * Stand-in for the sign-in service's AccountService: the account server and the account store
 * that it fills at sign-in are not rebuilt here, so no account is known on this device. There is
 * no current user (ids null, state false), the account list is empty, nothing is stored, and a
 * login password check gets no answer (null to the caller's callback, which it reads as a network
 * failure). MetaInfo beside it declares it under the AccountService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.AccountCallBack;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class LocalAccountService extends AccountService {

    @Override
    public String getCurrentLoginUserId() {
        return null;
    }

    @Override
    public String getCurrentLoginLogonId() {
        return null;
    }

    @Override
    public boolean getCurrentLoginState() {
        return false;
    }

    /** Nobody is signed in, so there is no state to set. */
    @Override
    public void setCurrentLoginState(String loginState) {
    }

    @Override
    public UserInfo getUserInfoBySql(String userId, String logonId) {
        return null;
    }

    @Override
    public List<UserInfo> queryAccountList() {
        return new ArrayList<UserInfo>();
    }

    /** There is no account store here: nothing is written. */
    @Override
    public boolean addUserInfo(UserInfo userInfo) {
        return false;
    }

    @Override
    public boolean updateUserGesture(UserInfo userInfo) {
        return false;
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
