package com.alipay.android.phone.wallet.sharetoken.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Looked up by class name via getExtServiceByInterface; the callers shown null-check the result
 * before use.
 */
public abstract class ShareTokenService extends ExternalService {
    public static final int TOKEN_SHARE_SUCCESS = 2000;//成功
    public static final int TOKEN_SHARE_FAILED = 2001;//失败

    /**
     * check token change between apps
     */
    public abstract void checkToken();

    public abstract String getVerifiedToken(String s);

    /**
     * share token
     * @param title
     * @param contentBeforeToken
     * @param token
     * @param contentAfterToken
     */
    public abstract void shareToken(String title, String contentBeforeToken, String token, String contentAfterToken);

    /**
     * share token
     * @param title
     * @param contentBeforeToken
     * @param token
     * @param contentAfterToken
     * @param shareTokenChannel
     */
    public abstract void shareToken(String title, String contentBeforeToken, String token, String contentAfterToken, ShareTokenService.ShareTokenChannel shareTokenChannel);

    /**
     * share with data
     * @param shareTokenData
     */
    public abstract void shareTokenwithShareData(ShareTokenData shareTokenData, ShareTokenService.ShareTokenCallback callback);

    /**
     * H5ShareTokenPlugin maps strings with these exact names onto these values and falls back to Both.
     */
    public enum ShareTokenChannel {
        ShareTokenChannelBoth,       //可分享到 QQ 和 微信
        ShareTokenChannelNeither,    //不分享到 QQ 和 微信
        ShareTokenChannelWeChatOnly, //分享到微信
        ShareTokenChannelQQOnly      //分享到QQ
    }
}
