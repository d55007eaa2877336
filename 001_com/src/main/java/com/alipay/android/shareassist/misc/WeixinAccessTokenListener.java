/*
 * Handles the access-token reply in the Weixin flow by parsing the token and openid and passing
 * them to WeixinApiRequest.requestUserInfo, which starts the user-info request; errors report
 * failure to the request.
 */
package com.alipay.android.shareassist.misc;

import com.alipay.android.shareassist.api.WeiboApi.RequestListener;
import com.tencent.mm.sdk.platformtools.Log;

/**
 * handles the access token response for weixin auth.
 */
public final class WeixinAccessTokenListener implements RequestListener {
    final WeixinApiRequest request;

    public WeixinAccessTokenListener(WeixinApiRequest request) {
        this.request = request;
    }

    @Override
    public final void onError(Exception e) {
        this.request.notifyFailure();
    }

    @Override
    public final void onComplete(String response) {
        try {
            // The parser ignores malformed JSON and leaves empty strings, which requestUserInfo
            // turns into a failure.
            Oauth2AccessToken accessToken = new Oauth2AccessToken(response);
            String token = accessToken.accessToken;
            String openid = accessToken.openId;
            Log.b("WeixinApiRequest", "Success");
            WeixinApiRequest.requestUserInfo(this.request, token, openid);
            return;
        } catch (Exception e) {

        }

        this.request.notifyFailure();
    }
}
