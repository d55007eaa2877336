/*
 * Shared constants: an Android OS label and a five-minute interval in milliseconds.
 */
package com.alipay.security.mobile.module.deviceinfo.constant;

public class DeviceInfoConstant {
    public static final String OS_ANDROID = "android";
    public static final long   REQUEST_LOCATE_INTERVAL = 5 * 60 * 1000;
}
