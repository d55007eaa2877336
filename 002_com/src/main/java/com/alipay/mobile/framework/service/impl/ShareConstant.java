package com.alipay.mobile.framework.service.impl;

/**
 * The app name that shares carry, set through the share service's setAppName.
 */
public class ShareConstant {
    public static String appName;
}
