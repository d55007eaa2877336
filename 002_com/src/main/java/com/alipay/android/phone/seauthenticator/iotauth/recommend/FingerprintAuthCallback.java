package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import com.alipay.security.mobile.auth.AuthenticatorCallback;
import com.alipay.security.mobile.auth.AuthenticatorLOG;
import com.alipay.security.mobile.auth.message.AuthenticatorResponse;

/**
 * 指纹认证器初始化回调，只记录结果
 */
final class FingerprintAuthCallback implements AuthenticatorCallback {

    final FingerAuthRecommendActivity activity;

    FingerprintAuthCallback(FingerAuthRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(AuthenticatorResponse response) {
        AuthenticatorLOG.fpInfo(activity.tag + " init callback:" + AuthenticatorResponse.toString(response.getResult()));
    }
}
