package com.alipay.mobile.securitycommon.aliauth;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.securitycommon.aliauth.util.LogUtil;
import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSsoLoginUtils;

/**
 * sso登录态共享: shares the user's login with the partner app through a fresh sso token, used
 * when the general auto login is switched off.
 */
class SsoAuthWorker implements AuthWorker {
    private static final String TAG = "SsoAuthWorker";

    /**
     * Needs "userId"; without it nothing is shared and the result is not successful. On success
     * redirectUrl is the page asked for ("targetUrl").
     */
    @Override
    public AliAuthResult autoLogin(Bundle params) {
        AliAuthResult result = new AliAuthResult();
        String userId = params.getString("userId");
        if (TextUtils.isEmpty(userId)) {
            LogUtil.log(TAG, "autoLogin: no userId");
            result.success = false;
            return result;
        }
        result.success = TaobaoSsoLoginUtils.createSsoToken(
                LauncherApplicationAgent.getInstance().getApplicationContext(), userId);
        LogUtil.log(TAG, "autoLogin createSsoToken:" + result.success);
        if (result.success) {
            result.redirectUrl = params.getString("targetUrl");
        }
        return result;
    }
}
