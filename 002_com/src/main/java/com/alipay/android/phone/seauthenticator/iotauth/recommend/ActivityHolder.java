package com.alipay.android.phone.seauthenticator.iotauth.recommend;

import android.view.View;

import com.alipay.security.mobile.alipayauthenticatorservice.fingerprint.util.FingerprintBroadcastUtil;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

/**
 * 开通按钮点击：监听指纹传感器状态，初始化指纹认证器，弹出指纹框并开始登记
 */
final class ActivityHolder implements View.OnClickListener {

    final FingerAuthRecommendActivity activity;

    ActivityHolder(FingerAuthRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.receiver == null) {
            activity.receiver = new FingerTouchSensorReceiver(activity);
            activity.registerReceiver(activity.receiver, FingerprintBroadcastUtil.getIdentifyChangeBroadcastFilter());
        }
        activity.callback = new FingerRegisterCallback(this);
        FingerAuthRecommendActivity.resetRetryCount(activity);
        int result = FingerAuthRecommendActivity.initAuthenticator(activity, activity.context, null);
        AuthenticatorLOG.fpInfo(activity.tag + " init result:" + result);
        FingerAuthRecommendActivity.showDialog(activity, activity.dialog, activity.authenticator);
        activity.startAuthentication();
    }
}
