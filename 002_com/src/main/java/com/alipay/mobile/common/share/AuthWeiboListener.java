package com.alipay.mobile.common.share;

/**
 * Told the microblog user's id and access token once the microblog auth succeeded.
 */
public interface AuthWeiboListener {
    void onSuccess(String uid, String accessToken);
}
