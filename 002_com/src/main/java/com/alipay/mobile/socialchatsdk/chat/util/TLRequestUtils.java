/*
 * Holds key names for request extension data and the codes "0", "1" and "2" stored under
 * sourceType. The fields are static but not final, so any code can reassign them.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

public class TLRequestUtils {
    public static String REQUEST_EXT_KEY_APP_NAME = "appName";
    public static String REQUEST_EXT_KEY_APP_ID = "appId";
    public static String REQUEST_EXT_KEY_APP_ICON = "appIcon";
    public static String REQUEST_EXT_KEY_REQUEST_TYPE = "sourceType";
    public static String REQUEST_TYPE_COMMON = "0";
    public static String REQUEST_TYPE_SHARE = "1";
    public static String REQUEST_TYPE_FORWARD = "2";
}
