package com.alipay.android.shareassist.api;

/**
 * The Selrovel share channel; the share service sets its app id and secret before the channel is
 * used.
 */
public class SelrovelApi {
    public static String appId;
    public static String appSecret;
}
