package com.alipay.mobile.common.share;

/**
 * Told the chat app user's picture url, or that it could not be had.
 */
public interface GetWeixinUserPicListener {
    void onSuccess(String picUrl);

    void onFail();
}
