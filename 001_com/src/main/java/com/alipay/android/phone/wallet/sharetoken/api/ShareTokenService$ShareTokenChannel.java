package com.alipay.android.phone.wallet.sharetoken.api;

/**
 * H5ShareTokenPlugin maps strings with these exact names onto these values and falls back to Both.
 */
public enum ShareTokenService$ShareTokenChannel {
    ShareTokenChannelBoth,       //可分享到 QQ 和 微信
    ShareTokenChannelNeither,    //不分享到 QQ 和 微信
    ShareTokenChannelWeChatOnly, //分享到微信
    ShareTokenChannelQQOnly      //分享到QQ
}
