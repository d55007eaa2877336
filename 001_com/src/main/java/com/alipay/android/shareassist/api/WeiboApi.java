package com.alipay.android.shareassist.api;

import com.alipay.android.shareassist.misc.AsyncWeiboRunner;
import com.alipay.android.shareassist.misc.Oauth2AccessToken;
import com.alipay.android.shareassist.misc.WeiboParameters;

/**
 * Calls the weibo open api with the signed-in user's access token.
 */
public class WeiboApi {
    public Oauth2AccessToken accessToken;

    /**
     * Adds the access token to the parameters and runs the request on a worker thread; the
     * listener is called on that thread.
     */
    public void request(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        if (accessToken != null) {
            params.add("access_token", accessToken.accessToken);
        }
        AsyncWeiboRunner.execute(url, params, httpMethod, listener);
    }

    /**
     * Gets the reply of a weibo api request.
     */
    public interface RequestListener {
        void onComplete(String response);

        void onError(Exception e);
    }
}
