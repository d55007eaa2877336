package com.alipay.mobile.common.share;

/**
 * Told the microblog user's picture url, or that it could not be had.
 */
public interface GetWeiboUserPicListener {
    void onSuccess(String picUrl);

    void onFail();
}
