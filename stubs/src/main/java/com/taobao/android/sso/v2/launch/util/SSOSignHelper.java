/*
 * Stand-in for the sign helper of the other shopping app's SSO SDK (not served by any public
 * registry). Only the members the project calls: the names of the signed request parameters, as
 * the SSO request URL spells them.
 */
package com.taobao.android.sso.v2.launch.util;

public class SSOSignHelper {
    public static final String KEY_APPKEY = "appKey";
    public static final String KEY_SSO_VERSION = "ssoVersion";
    public static final String KEY_TIMESTAMP = "t";
    public static final String KEY_UUIDKEY = "uuidKey";
    public static final String KEY_TARGET_URL = "targetUrl";
}
