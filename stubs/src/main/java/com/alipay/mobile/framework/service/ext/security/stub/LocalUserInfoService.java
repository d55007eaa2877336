/*
 * Stand-in for the sign-in service's UserInfoService: the account server that knows a user's
 * phone binding, payment and password settings is not reached here and nobody is signed in, so
 * no user is found (null) and the phone binding query tells its callback that no bound number is
 * known (null). MetaInfo beside it declares it under the UserInfoService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.UserInfoService;
import com.alipay.mobile.framework.service.ext.security.UserInfoServiceCallBack;
import com.alipay.mobile.framework.service.ext.security.bean.UserMode;

public class LocalUserInfoService extends UserInfoService {

    @Override
    public UserMode queryUserInfo(String logonId) {
        return null;
    }

    @Override
    public void queryphoneBindingState(String from, UserInfoServiceCallBack callback) {
        if (callback != null) {
            callback.getBindMobile(null);
        }
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
