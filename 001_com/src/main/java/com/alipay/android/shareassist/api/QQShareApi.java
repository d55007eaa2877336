package com.alipay.android.shareassist.api;

/**
 * The QQ share channel; the share service sets the app id before the channel is used.
 */
public class QQShareApi {
    public static String appId;
}
