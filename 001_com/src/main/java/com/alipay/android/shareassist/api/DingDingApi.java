package com.alipay.android.shareassist.api;

/**
 * The DingTalk share channel; the share service sets the app id before the channel is used.
 */
public class DingDingApi {
    public static String appId;
}
