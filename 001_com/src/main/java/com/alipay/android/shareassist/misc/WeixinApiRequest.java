package com.alipay.android.shareassist.misc;

import android.text.TextUtils;

import com.alipay.mobile.common.share.GetWeixinUserPicListener;

/**
 * For weixin auth to get user info and pictures. 1. to get the access token. 2.
 * to send request to get user info and pictures.
 */
public class WeixinApiRequest {

    public String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
    String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo";
    GetWeixinUserPicListener listener = null;
    // oauth code.
    public String code = null;

    /**
     * code is the OAuth code for the token request. With a null listener, no result is reported.
     */
    public WeixinApiRequest(String code, GetWeixinUserPicListener userPicListener) {
        this.code = code;
        this.listener = userPicListener;
    }

    /**
     * requests the user info with the access token and openid.
     */
    static void requestUserInfo(WeixinApiRequest request, String accessToken, String openId) {
        // The user info call needs both values. If either is empty, the listener gets onFail at
        // once and no request is sent.
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openId)) {
            // Post to network with the second time
            WeiboParameters params = new WeiboParameters();
            params.add("access_token", accessToken);
            params.add("openid", openId);
            // The reply is handled on the worker thread by WeixinUserInfoListener.
            AsyncWeiboRunner.execute(request.userInfoUrl, params, "GET", new WeixinUserInfoListener(request));
            return;
        }
        request.notifyFailure();
    }

    /**
     * for failed.
     */
    public final void notifyFailure() {
        if (listener != null) {
            listener.onFail();
        }
    }
}
