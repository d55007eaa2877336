package com.alipay.android.shareassist.api;

/**
 * The contact share channel; the share service sets the app id before the channel is used.
 */
public class ContactApi {
    public static String appId;
}
